/*
 * Shows one document as a swipeable paged view, with a thumbnail navigator, separate day and night
 * tables of contents, a right-hand settings drawer, in-document search, a PDF shortcut and an
 * image gallery launched from page commands. The document and page to show come from AppDelegate's
 * static fields in onStart, and the current page is written back there on pause and before leaving
 * for another screen, so returning lands on the same page. Night mode is stored in shared
 * preferences and decides which table of contents, background colours and font script are used.
 * onCreate must build the drawer before it applies night mode, because switchNightMode uses the
 * drawer's adapter, list and action bar.
 */
package com.ellelor.ellelor;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ellelor.ellelor.utils.StringHelper;
import com.altero.pugpig.datasource.AtomFeedDataSource;
import com.altero.pugpig.datasource.DocumentExtendedDataSource;
import com.altero.pugpig.net.Document;
import com.altero.pugpig.net.DocumentManager;
import com.altero.pugpig.ui.Animation;
import com.altero.pugpig.ui.Label;
import com.altero.pugpig.ui.PagedDocControl;
import com.altero.pugpig.ui.PagedDocControlDelegate;
import com.altero.pugpig.ui.PagedDocControlEx;
import com.altero.pugpig.ui.PagedDocThumbnailControl;
import com.altero.pugpig.ui.Size;
import com.altero.pugpig.ui.TableOfContentsControl;
import com.altero.pugpig.ui.TableOfContentsDelegate;
import com.altero.pugpig.ui.TableOfContentsItemType;
import com.altero.pugpig.util.FileManager;
import com.altero.pugpig.util.StringUtils;
import com.sbstrm.appirater.Appirater;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocumentViewController extends Activity implements PagedDocControlDelegate, TableOfContentsDelegate{

    /**
     * Static, so it is shared by every instance and is referenced as
     * DocumentViewController.pageControl by the page-change, table-of-contents and drawer
     * handlers. It is reassigned in each onCreate.
     */
    public static PagedDocControlEx pageControl;
    private ActionBar documentActionBar;
    private DrawerLayout settingsPanelLayout;
    private PanelAdapter settingsPanelAdapter;
    private ListView settingsPanelList;
    private CharSequence pageTitle;
    private ActionBarDrawerToggle settingsPanelToggle;
    // A reference to the currently selected Document object
    public static Document documentSelected;
    public DocumentManager documentManager;
    private PagedDocThumbnailControl thumbnailControl;
    private TableOfContentsControl tableOfContents;
    /**
     * Second table of contents styled for night mode; every toggle and selection handler picks
     * between this and tableOfContents by reading isNight.
     */
    private TableOfContentsControl tableOfContentsNight;
    /**
     * Loaded from preferences in onCreate and changed only through switchNightMode, which also
     * persists it.
     */
    public boolean isNight = false;
    private SharedPreferences pref;
    private Tracker mTracker;
    /**
     * Set by saveState (on low memory) or by openDocument when there is no page control, and read
     * back by restoreState to reopen the same document.
     */
    private String currentDocumentUuid;
    private Integer currentDocumentPosition;
    /**
     * Format pattern with one float argument: %f becomes the scale and %% a literal percent sign,
     * so a scale of 1.25 sets the font size to 125%. Removing " nightmode" before appending it
     * keeps the class from piling up when the script runs on every render.
     */
    private static final String JS_FONT_NIGHT_MODE_ON =      "document.body.style.fontSize=(%f*100)+'%%'; document.body.className=document.body.className.replace(/ nightmode/g,'')+' nightmode';";
    /**
     * Same font-size pattern as the night version, but it only strips the night class, so a page
     * rendered in night mode returns to day styling.
     */
    private static final String JS_FONT_NIGHT_MODE_OFF =     "document.body.style.fontSize=(%f*100)+'%%'; document.body.className=document.body.className.replace(/ nightmode/g,'');";

    /**
     * Reports a height of 0 for every item, whatever its type, index or width.
     */
    @Override
    public float contentsHeightForItemType(TableOfContentsControl tableOfContents, TableOfContentsItemType itemType, int itemIndex, float width) {
        return 0;
    }

    /**
     * Restyles each table-of-contents row just before it is shown, for both the day and night
     * controls, since both use this object as their delegate.
     */
    @Override
    public void contentsWillRenderItemType(TableOfContentsControl tableOfContents, TableOfContentsItemType itemType, int itemIndex, View convertView) {


        // Matching uses the enum constant's string form, so only types named exactly Article and
        // Section are restyled; any other row is left as the control built it.
        String tipo = String.valueOf(itemType);

        if (tipo.equals("Article")) {
            // Assumes each row is a RelativeLayout whose first child is the title Label; another
            // row layout would fail this cast.
            RelativeLayout relLayout = (RelativeLayout) convertView;

            Label lbl = (Label) relLayout.getChildAt(0);
            if(lbl != null) {
                // Lets long article titles wrap onto several lines instead of being cut to one.
                lbl.setSingleLine(false);
                lbl.setPadding(10, 15, 10, 15);
            }

            AbsListView.LayoutParams params =  new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT);
            relLayout.setLayoutParams(params);

        } else if (tipo.equals("Section")) {
            RelativeLayout relLayout = (RelativeLayout) convertView;

            Label lbl = (Label) relLayout.getChildAt(0);
            if(lbl != null) {

                // Title case by hand, for example "CRONACA" or "cronaca" both become "Cronaca".
                // The label text needs at least one character for substring(0, 1).
                String capitalizedTitle = lbl.getText().substring(0, 1).toUpperCase() + lbl.getText().substring(1).toLowerCase();
                lbl.setText(capitalizedTitle);

                // The background drawable is picked per mode here because the same delegate serves
                // the day and night controls.
                if (isNight) lbl.setBackgroundResource(R.drawable.toc_section_background_night);
                else lbl.setBackgroundResource(R.drawable.toc_section_background);
                lbl.setGravity(Gravity.START);
                lbl.setPadding(10, 0, 0, 4);

                // The 10-pixel top margin separates each section header from the articles of the
                // section above.
                RelativeLayout.LayoutParams lblParams = new  RelativeLayout.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT);
                lblParams.setMargins(0, 10, 0, 0);

                lbl.setLayoutParams(lblParams);

            }

            // Rows live inside a list, so they get AbsListView layout params: full width and only
            // as tall as their content.
            AbsListView.LayoutParams params =  new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT);
            relLayout.setLayoutParams(params);

        }

    }


    /**
     * Nothing is added to rows after the control creates them.
     */
    @Override
    public void contentsDidAddControlsForItemType(TableOfContentsControl tableOfContents, TableOfContentsItemType itemType, View convertView) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.documentview);

        // Private preferences holding the night-mode flag and font size, shared with
        // switchNightMode and changeFontSize.
        pref = getSharedPreferences(ElleLorApplication.PREFS_NAME, Context.MODE_PRIVATE);

        documentManager = DocumentManager.sharedManager();

        // Google Analytics
        mTracker = ((ElleLorApplication)getApplication()).getDefaultTracker();

        // Night mode
        isNight = pref.getBoolean(ElleLorApplication.PREF_NIGHTMODE, false);

        // The main view of the page
        pageControl = (PagedDocControlEx) findViewById(R.id.pagedDocControl);

        // Must run before switchNightMode at the end of onCreate, which dereferences the adapter,
        // the list and the action bar that this sets up.
        settingsPanelDraws();

        // Initialize the thumbControl
        thumbnailControl = (PagedDocThumbnailControl) findViewById(R.id.thumbnailControl);
        // The thumbnail strip starts hidden; a double tap or the hardware menu key shows it.
        thumbnailControl.setVisibility(View.GONE);
        thumbnailControl.setPageSeparation(10);

        // computeThumbSize returns the landscape shape, width at least as large as height.
        Size thumbSize = computeThumbSize();

        // The portrait size is the landscape size with its two dimensions swapped.
        thumbnailControl.setPortraitSize(new Size(thumbSize.height, thumbSize.width));
        thumbnailControl.setLandscapeSize(new Size(thumbSize.width, thumbSize.height));

        // Initialize the tableOfContentsControl (light mode)
        tableOfContents = (TableOfContentsControl) findViewById(R.id.tableOfContentsControl);
        // Both controls send selection events to the method named by the string
        // "contentsSelectionChanged", so that public method must keep its name.
        tableOfContents.setDelegate(this);
        // Articles outside any section are hidden, and the first article in each section is drawn
        // without its top border.
        tableOfContents.setHidesUnsectionedItems(true);
        tableOfContents.setHidesFirstArticleBorderInSection(true);
        tableOfContents.setVisibility(View.GONE);
        tableOfContents.addActionForControlEvents(this, "contentsSelectionChanged", 2);

        // Initialize the tableOfContentsControl (night light mode)
        tableOfContentsNight = (TableOfContentsControl) findViewById(R.id.tableOfContentsNightControl);
        tableOfContentsNight.setDelegate(this);
        tableOfContentsNight.setHidesUnsectionedItems(true);
        tableOfContentsNight.setHidesFirstArticleBorderInSection(true);
        tableOfContentsNight.setVisibility(View.GONE);
        tableOfContentsNight.addActionForControlEvents(this, "contentsSelectionChanged", 2);

        // Initialize the table of contents fonts and colors for day and night
        initTableOfContent();

        // Configure the main view control
        pageControl.setDelegate(this);
        // pageControlChanged is also wired by its name as a string, so it must stay public and
        // keep that name.
        pageControl.setImageViewingEnabled(true);
        pageControl.setMonitorPageUpdates(true);
        pageControl.setScrollEnabled(true);
        pageControl.initFontSizeFromUserDefaults();
        pageControl.setNavigator(thumbnailControl);
        pageControl.addActionForControlEvents(this, "pageControlChanged", 1048576);
        // A single tap hides every overlay and a double tap toggles the thumbnail strip. Both
        // return false, so the gesture is not consumed and the page still receives it.
        pageControl.addGestureListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                onClick();
                return false;
            }
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                onDoubleClick();
                return false;
            }
        });

        // Restore the state
        restoreState();
        // Applies the stored mode's colours, table of contents and font script, and writes the
        // same value back to preferences.
        switchNightMode(isNight);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer toggle indicator after the activity has restored its state, as
        // ActionBarDrawerToggle requires.
        settingsPanelToggle.syncState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Snapshotting restarts on every start and stops in onPause, onLowMemory and onDestroy.
        pageControl.startSnapshotting();

        // Each start reopens AppDelegate.aDocument at AppDelegate.aPosition. onPause and the
        // drawer and gallery handlers update aPosition, so returning from another screen restores
        // the page.
        openDocument(AppDelegate.aDocument, AppDelegate.aPosition);

        // A pending search result is highlighted once and then cleared, so a later onStart does
        // not apply it again.
        if(SearchResultsActivity.currentResult != null) {
            SearchResultsActivity.currentResult.highlightResultInDocument(pageControl);
            SearchResultsActivity.currentResult = null;
        }

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // The field is static, so it is checked before use and its image memory is released here.
        if (pageControl != null) {
            pageControl.stopSnapshotting();
            pageControl.setMonitorPageUpdates(false);
            pageControl.imageStore().releaseMemory();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The drawer toggle has to receive configuration changes to keep its indicator right after
        // rotation.
        settingsPanelToggle.onConfigurationChanged(newConfig);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics screen view is reported on every resume, not just once per creation.
        mTracker.setScreenName("Vista Edizione Android");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onPause() {
        super.onPause();

        if (pageControl != null) {
            pageControl.stopSnapshotting();
            // Stored so the onStart that follows a return to this screen reopens this page.
            AppDelegate.aPosition = pageControl.pageNumber();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Records the document uuid and position before freeing snapshots and image memory, so
        // restoreState can reopen the document.
        saveState();
        if (pageControl != null) {
            pageControl.stopSnapshotting();
            pageControl.setMonitorPageUpdates(false);
            pageControl.imageStore().releaseMemory();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first jumps, with animation, to page 0; only a back press on page 0 leaves the
        // activity.
        if (pageControl != null && pageControl.pageNumber() > 0) {
            pageControl.setPageNumber(0, true);
        } else {
            super.onBackPressed();
        }


    }

    /**
     * Override the creation of the menu
     */

    @Override
    //Action Bar menu creator
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_viewer, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            final SearchView searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                // Ties the search widget to this activity's searchable configuration from the
                // system search service.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextChange(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // The widget is collapsed, emptied and iconified before the results screen
                        // opens, so it is blank when the user comes back.
                        searchItem.collapseActionView();

                        searchView.setQuery("", false);
                        searchView.clearFocus();
                        searchView.setIconified(true);

                        Intent intent = new Intent(getBaseContext(), SearchResultsActivity.class);
                        intent.putExtra(SearchManager.QUERY, query);

                        // Request code 10 is the one onActivityResult checks; the home button uses
                        // the same code.
                        startActivityForResult(intent, 10);
                        return true;
                    }

                });

            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On return from search results, highlights are replaced with an empty list whatever the
        // result code; the returned data is not read.
        if (requestCode == 10) {
            ArrayList highlights = new ArrayList();
            pageControl.setHighlights(highlights);

            pageControl.clearDisappearingChildren();
        }

    }

    /**
     * A plain open treats position as a page number rather than as a saved position.
     */
    public void openDocument(final Document document, final Integer position) {
        openDocument(document, position, false);
    }

    public void openDocument(final Document document, final Integer position, Boolean restore) {

        // Recorded even without a page control, because openPDF and the title logic read
        // documentSelected.
        documentSelected = document;

        if (pageControl != null) {
            documentManager.setCurrentlyReadingDocument(null);
            documentManager.setCurrentlyReadingDocument(document);

            // Each document gets its own web storage folder under the caches directory. For
            // example, a uniqueName of "abc" gives "<caches>/WebLocalStorage/abc".
            String subfolder = String.format("WebLocalStorage/%s", document.uniqueName());
            String path = StringUtils.stringByAppendingPathComponent(FileManager.cachesDirectoryPath(), subfolder);
            pageControl.enableStorage(path);

            pageControl.setImageStore(document.imageStore());
            pageControl.setDataSource(document.dataSource());

            pageControl.setVisibility(View.VISIBLE);

            // restore passes a value produced by pageControl.savePosition(); otherwise position is
            // used as a page number.
            if(restore) pageControl.restorePosition(position);
            else pageControl.setPageNumber(position);

            // Table of contents
            List<Class<?>> interfaces = Arrays.asList(document.dataSource().getClass().getInterfaces());
            if(interfaces.contains(DocumentExtendedDataSource.class)) {

                this.tableOfContents.setDataSource( (DocumentExtendedDataSource)document.dataSource());
                this.tableOfContentsNight.setDataSource( (DocumentExtendedDataSource)document.dataSource());
            }
        } else {
            // With no page control, the document and position are kept so restoreState can open
            // them later.
            this.currentDocumentUuid = document.uuid();
            this.currentDocumentPosition = position;
        }

    }

    // Links clicked in the page are not handled here

    @Override
    public boolean documentDidClickLink(PagedDocControl control, URL url) {
        return false;
    }

    // Handles commands sent from the page; "onImageClick" opens the image gallery

    @Override
    public void documentDidExecuteCommand(PagedDocControl control, URL url) {

        // A command arrives as a URL whose host is the command name and whose path is the element
        // id. For example, host onImageClick with path "/fig3" opens the gallery for "fig3". A
        // path of just "/" is left unchanged.
        String commandName = url.getHost();
        String imageID = url.getPath();
        if (imageID != null && imageID.length() > 1) {
            imageID = imageID.substring(1); // remove the slash at the start
        }
        if (commandName != null && commandName.equals("onImageClick")) {
            presentImageViewGallery(imageID);
        }
    }

    /**
     * Derives thumbnail size from the screen's long and short sides and its density. On an 800x480
     * screen with density 1.0, the scale is min(1/3, 0.2) = 0.2, giving 160 x 96. At density 2.0
     * or more, the scale is capped at one third.
     */
    private Size computeThumbSize() {
        float fScale = getResources().getDisplayMetrics().density;

        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        float screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Don't forget to check orientation
        if (screenHeight > screenWidth) {
            // If screen height constrains, swap values
            float temp = screenHeight;
            screenHeight = screenWidth;
            screenWidth = temp;
        }

        // Dividing density by 5 makes thumbnails grow with density until the one-third cap is
        // reached.
        float scale = Math.min(0.33333333f, fScale / 5);
        int thumbnailWidth = (int) (scale * screenWidth);
        int thumbnailHeight = (int) (scale * screenHeight);

        return(new Size(thumbnailWidth, thumbnailHeight));
    }

    /**
     * Closes every overlay at once: thumbnails, the settings drawer, the dimming layer and both
     * tables of contents, whichever mode is active.
     */
    private void hideAllControls() {
        Animation.setHidden(this.thumbnailControl, true, 24, 0.5f);
        this.thumbnailControl.setHidden(true);

        this.settingsPanelLayout.closeDrawer(Gravity.END);

        RelativeLayout rel = (RelativeLayout) findViewById(R.id.opacity_layer);
        rel.setVisibility(View.GONE);

        Animation.setHidden(this.tableOfContents, true, 17, 0.5f);
        Animation.setHidden(this.tableOfContentsNight, true, 17, 0.5f);

    }

    // Toggle the state of the thumbnail control
    private void toggleThumbControl() {
        // A visible thumbnail strip hides every overlay; a hidden one is shown.
        boolean isVisible = (this.thumbnailControl.getVisibility() == View.VISIBLE);

        if (isVisible) {
            hideAllControls();
        } else {
            // Show the navigation control
            Animation.setHidden(this.thumbnailControl, false, 24, 0.5f);
            this.thumbnailControl.setHidden(false);
        }
    }

    // Toggle the state of the table of contents
    private void toggleTableOfContents() {
        boolean isVisible;
        // Whether the TOC for the current mode is visible is passed straight to
        // Animation.setHidden below, so a visible TOC gets hidden and a hidden one gets shown.
        if(isNight) isVisible = (this.tableOfContentsNight.getVisibility() == View.VISIBLE);
        else isVisible = (this.tableOfContents.getVisibility() == View.VISIBLE);

        // The dimming layer is shown while a table of contents opens and is removed when it
        // closes.
        RelativeLayout rel = (RelativeLayout) findViewById(R.id.opacity_layer);
        rel.setVisibility(isVisible ? View.GONE : View.VISIBLE);

        // Opening a table of contents first closes the thumbnails and the drawer, so only one
        // overlay shows at a time.
        if (!isVisible) {
            Animation.setHidden(this.thumbnailControl, true, 24, 0.5f);
            this.thumbnailControl.setHidden(true);
            this.settingsPanelLayout.closeDrawer(Gravity.END);
        }
        if(isNight) Animation.setHidden(this.tableOfContentsNight, isVisible, 17, 0.5f);
        else Animation.setHidden(this.tableOfContents, isVisible, 17, 0.5f);
    }

    // Handle the selection changing in the TOC

    public void contentsSelectionChanged() {
        // Reads the selection from the table of contents for the current mode, then animates the
        // page control to that page.
        int pageNumber;
        if(isNight) pageNumber = this.tableOfContentsNight.selectedPageNumber();
        else pageNumber = this.tableOfContents.selectedPageNumber();
        DocumentViewController.pageControl.setPageNumber(pageNumber, true);
    }

    // Handle the page changing in the PageControl

    public void pageControlChanged() {

        // The cast assumes the current document's data source is an AtomFeedDataSource.
        Integer currentPageNumber = DocumentViewController.pageControl.pageNumber();
        AtomFeedDataSource dataSource = (AtomFeedDataSource) DocumentViewController.pageControl.dataSource();
        String sectionTitle = dataSource.sectionForPageNumber(currentPageNumber);
        // Page 0 is titled with the document name, minus a fixed phrase, in upper case. Other
        // pages use their section title in upper case. If that title is empty, the previous title
        // stays.
        if (currentPageNumber == 0) {
            String pageTitle = documentSelected.name().replace("il manifesto del", "");
            this.setTitle(pageTitle.toUpperCase());
        } else if(sectionTitle.length() != 0) this.setTitle(sectionTitle.toUpperCase());

        // Every page change also closes open overlays.
        this.hideAllControls();
    }

    // Handle the click event on the PageControl

    public void onClick() {
        this.hideAllControls();
    }

    // Handle the Double Click event on the PageControl

    public void onDoubleClick() {
        // Toggles the thumbnails and refreshes the title from the section. Unlike
        // pageControlChanged, there is no special case for page 0.
        this.toggleThumbControl();

        Integer currentPageNumber = DocumentViewController.pageControl.pageNumber();
        AtomFeedDataSource dataSource = (AtomFeedDataSource) DocumentViewController.pageControl.dataSource();
        String sectionTitle = dataSource.sectionForPageNumber(currentPageNumber);
        if(sectionTitle.length() != 0) this.setTitle(sectionTitle.toUpperCase());

    }

    // Respond to a key up event, in this case the menu button

    @Override
    public boolean onKeyUp(int key, KeyEvent keyEvent) {
        boolean result = true;

        // The menu key is consumed and toggles thumbnails; any other key goes to the default
        // handling.
        if (key == KeyEvent.KEYCODE_MENU) {
            this.toggleThumbControl();
        } else {
            result = super.onKeyUp(key, keyEvent);
        }

        return(result);
    }


    // Method to switch to night mode

    public void switchNightMode(boolean on) {
        // Switches every mode-dependent setting: persists the flag, clears rendered page state so
        // pages redraw with the new script, and redraws the drawer so its switch row shows the new
        // state.
        isNight = on;
        pref.edit().putBoolean(ElleLorApplication.PREF_NIGHTMODE, on).apply();
        documentManager.clearRenderState();
        settingsPanelAdapter.notifyDataSetChanged();
        // Setting the adapter again makes the list rebuild its rows, on top of
        // notifyDataSetChanged.
        settingsPanelList.setAdapter(settingsPanelAdapter);
        // This script string is executed when a new page is rendered
        if (on) {
            pageControl.setFontSizeScriptString(JS_FONT_NIGHT_MODE_ON);
            pageControl.setBackgroundColor(Color.parseColor("#383838"));
            settingsPanelList.setBackgroundColor(Color.parseColor("#383838"));
            documentActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_background_night));
        } else {
            pageControl.setFontSizeScriptString(JS_FONT_NIGHT_MODE_OFF);
            pageControl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            settingsPanelList.setBackgroundColor(Color.parseColor("#FFFFFF"));
            documentActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_background));
        }
    }

    /**
     * Uses the script for the current mode so a size change keeps night styling. The size is saved
     * both in the control's own defaults and in the app preferences.
     */
    public void changeFontSize(float fontSize) {
        if (isNight) {
            pageControl.setFontSizeScriptString(JS_FONT_NIGHT_MODE_ON);
        } else {
            pageControl.setFontSizeScriptString(JS_FONT_NIGHT_MODE_OFF);
        }
        // Rendered pages are cleared before the new size is set, so later renders apply it.
        documentManager.clearRenderState();
        pageControl.setFontSize(fontSize);
        pageControl.saveFontSizeToUserDefaults();
        pref.edit().putFloat(ElleLorApplication.PREF_FONTSIZE, fontSize).apply();
    }

    /**
     * Sets fonts and colours for the section and article labels of both controls;
     * contentsWillRenderItemType adjusts each row further as it is drawn.
     */
    private void initTableOfContent() {
        Typeface tf;

        tf = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        this.tableOfContents.sectionTitleLabel().setTypeface(tf);
        this.tableOfContents.sectionTitleLabel().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        this.tableOfContents.sectionTitleLabel().setBackgroundColor(Color.parseColor("#FFFFFF"));
        this.tableOfContents.sectionTitleLabel().setTextColor(Color.parseColor("#FAAA21"));
        this.tableOfContents.setShadowWidth(0);

        tf = Typeface.create("sans-serif", Typeface.NORMAL);
        this.tableOfContents.articleTitleLabel().setTypeface(tf);
        this.tableOfContents.articleTitleLabel().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        this.tableOfContents.articleTitleLabel().setBackgroundColor(Color.parseColor("#FFFFFF"));
        this.tableOfContents.articleTitleLabel().setTextColor(Color.parseColor("#000000"));


        tf = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        this.tableOfContentsNight.sectionTitleLabel().setTypeface(tf);
        this.tableOfContentsNight.sectionTitleLabel().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        this.tableOfContentsNight.sectionTitleLabel().setBackgroundColor(Color.parseColor("#383838"));
        this.tableOfContentsNight.sectionTitleLabel().setTextColor(Color.parseColor("#FAA000"));
        this.tableOfContentsNight.setShadowWidth(0);

        tf = Typeface.create("sans-serif", Typeface.NORMAL);
        this.tableOfContentsNight.articleTitleLabel().setTypeface(tf);
        this.tableOfContentsNight.articleTitleLabel().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        this.tableOfContentsNight.articleTitleLabel().setBackgroundColor(Color.parseColor("#424242"));
        this.tableOfContentsNight.articleTitleLabel().setTextColor(Color.parseColor("#E6E6E6"));

    }

    // Handle clicks on the Action Bar icons

    @Override
    public boolean onOptionsItemSelected(MenuItem itemBar) {
        // Returns true for the four handled items and false for anything else.
        if (itemBar == null)
            return false;
        switch (itemBar.getItemId()) {
            case R.id.action_pdf:
                this.openPDF();
                return true;
            case R.id.action_toc:
                // Closes the drawer before toggling so it does not sit over the table of contents.
                this.settingsPanelLayout.closeDrawer(Gravity.END);
                this.tableOfContents.bringToFront();
                this.toggleTableOfContents();
                return true;
            case R.id.action_panel:
                // Opening the drawer first closes every other overlay; tapping again while it is
                // open closes it.
                if (this.settingsPanelLayout.isDrawerOpen(Gravity.END)) {
                    this.settingsPanelLayout.closeDrawer(Gravity.END);
                } else {
                    this.hideAllControls();
                    this.settingsPanelLayout.openDrawer(Gravity.END);
                }
                return true;

            case android.R.id.home:
                // With no pending search result, home closes this screen with a slide animation.
                // Otherwise it reopens the search results for the last query, using request code
                // 10.
                if (SearchResultsActivity.currentResult == null) {
                    finish();
                    overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
                } else {
                    Intent intent = new Intent(getBaseContext(), SearchResultsActivity.class);
                    intent.putExtra(SearchManager.QUERY, SearchResultsActivity.query);
                    startActivityForResult(intent, 10);
                }

                return true;
        }

        return false;
    }

    // Draws the Settings Panel

    protected void settingsPanelDraws(){

        // Starts from the activity title, which the drawer callbacks later put back on the action
        // bar.
        this.pageTitle = getTitle();
        // Array entries 0, 1, 2, 4 and 5 are used; entry 3 is not.
        String[] settingsPanelChoices = getResources().getStringArray(R.array.choices_array);

        this.settingsPanelLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.settingsPanelList = (ListView) findViewById(R.id.right_drawer);

        this.settingsPanelAdapter = new PanelAdapter(this);

        // Rows are added in a fixed order: separators at positions 0, 4 and 7, items at 1 to 3 and
        // 8 to 9, the night switch at 5 and the font-size radio at 6. DrawerItemClickListener
        // switches on these positions, so reordering these calls changes which action a tap runs.
        settingsPanelAdapter.addItem("Condivisione", PanelAdapter.TYPE_SEPARATOR);
        settingsPanelAdapter.addItem(settingsPanelChoices[0], PanelAdapter.TYPE_ITEM);
        settingsPanelAdapter.addItem(settingsPanelChoices[1], PanelAdapter.TYPE_ITEM);
        settingsPanelAdapter.addItem(settingsPanelChoices[2], PanelAdapter.TYPE_ITEM);
        settingsPanelAdapter.addItem("Impostazione di lettura", PanelAdapter.TYPE_SEPARATOR);
        settingsPanelAdapter.addItem("Lettura notturna", PanelAdapter.TYPE_SWITCH);
        settingsPanelAdapter.addItem("Dimensione carattere", PanelAdapter.TYPE_RADIO);
        settingsPanelAdapter.addItem("Informazioni", PanelAdapter.TYPE_SEPARATOR);
        settingsPanelAdapter.addItem(settingsPanelChoices[4], PanelAdapter.TYPE_ITEM);
        settingsPanelAdapter.addItem(settingsPanelChoices[5], PanelAdapter.TYPE_ITEM);

        this.settingsPanelList.setAdapter(settingsPanelAdapter);

        this.settingsPanelList.setOnItemClickListener(new DrawerItemClickListener());
        this.documentActionBar = getActionBar();

        if (this.documentActionBar != null) {
            this.documentActionBar.setDisplayHomeAsUpEnabled(true);
            this.documentActionBar.setHomeButtonEnabled(true);
        }

        // Both drawer callbacks put pageTitle back on the action bar and rebuild the options menu.
        settingsPanelToggle = new ActionBarDrawerToggle(this, settingsPanelLayout,
                R.drawable.ic_action_previous_item,
                R.string.drawer_open,
                R.string.drawer_close) {
            public void onDrawerClosed(View view) {
                documentActionBar.setTitle(pageTitle);
                invalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                documentActionBar.setTitle(pageTitle);
                invalidateOptionsMenu();
            }
        };

        settingsPanelLayout.setDrawerListener(settingsPanelToggle);

    }

    /**
     * Overrides Activity.setTitle so the title is kept in pageTitle and survives drawer open and
     * close. The action bar must already be set, which settingsPanelDraws does.
     */
    public void setTitle(CharSequence title) {
        pageTitle = title;
        this.documentActionBar.setTitle(this.pageTitle);
    }

    // A class that handles the actions performed by the objects of the Settings Panel

    private class DrawerItemClickListener implements ListView.OnItemClickListener{

        /**
         * Acts on the drawer row positions fixed in settingsPanelDraws and closes the drawer after
         * any tap.
         */
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id){

            Integer currentPageNumber = pageControl.pageNumber();

            final String appPackageName = getPackageName();
            // The current page is saved first, so onStart returns to it after any screen this
            // opens.
            AppDelegate.aPosition = currentPageNumber;

            switch (position){
                case 1:
                    String msgTxt;
                    DocumentExtendedDataSource dataSource = (DocumentExtendedDataSource) DocumentViewController.pageControl.dataSource();
                    // Assumes the data source implements DocumentExtendedDataSource and gives an
                    // external URL for the page.
                    URL sharingURL = dataSource.externalURLForPageNumber(currentPageNumber);
                    String sharingTitle = dataSource.titleForPageNumber(currentPageNumber);
                    // The shared text is "Sto leggendo: <page title>", then the page's external
                    // URL, then "su @ellelor".
                    msgTxt = "Sto leggendo: " + sharingTitle + "\n" + sharingURL.toString() + "\n su @ellelor";

                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // The chooser is cleared from the task when it is reset, so it does not
                    // reappear on relaunch.
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    share.putExtra(Intent.EXTRA_SUBJECT, "il manifesto");
                    share.putExtra(Intent.EXTRA_TEXT, msgTxt);

                    startActivity(Intent.createChooser(share, "Condividi"));
                    break;
                case 2:
                    // If no app can handle the email, the exception is caught and a toast asks the
                    // user to set up an email account.
                    Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
                    email.setType("message/rfc822");
                    email.putExtra(Intent.EXTRA_EMAIL  , "");
                    email.putExtra(Intent.EXTRA_SUBJECT, "il manifesto su Google Play");
                    email.putExtra(Intent.EXTRA_TEXT   , "Sto leggendo il manifesto.\nScaricalo da http://play.google.com/store/apps/details?id=" + appPackageName);
                    try {
                        startActivity(Intent.createChooser(email, "Seleziona un programma"));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(DocumentViewController.this, "Impossibile inviare messaggi email. Configura un account email dalle impostazioni.", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 3:
                    Appirater.rateApp(DocumentViewController.this);
                    break;

                // Positions 8 and 9 are the two information rows added last.
                case 8:
                    Intent intentGerenza = new Intent(DocumentViewController.this, GerenzaActivity.class);
                    startActivity(intentGerenza);
                    break;

                case 9:
                    Intent intentPrivacy = new Intent(DocumentViewController.this, PrivacyActivity.class);
                    startActivity(intentPrivacy);
                    break;
                // Taps on the separators, the switch row and the radio row take no action here.
                default:
            }
            settingsPanelLayout.closeDrawer(Gravity.END);
        }
    }

    // Opens the PDF of the selected document

    protected void openPDF(){
        // Set so the document is reopened when the user returns from the PDF screen.
        AppDelegate.aDocument = documentSelected;
        Uri uri = getPDFPath(documentSelected);

        // A null URI means the PDF file does not exist or its path could not be built, so an alert
        // is shown instead.
        if (uri == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(R.string.open_failed_title));
            alertDialog.setMessage(getString(R.string.open_failed));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dismiss), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    return;
                } });
            alertDialog.show();
        } else {
            Intent intent = new Intent(this, PDFViewController.class);
            intent.setData(uri);
            // The PDF screen gets the file URI as data and the document's unique name under the
            // key "document".
            intent.putExtra("document", documentSelected.uniqueName());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    // Given a Document object it returns the URI of the PDF

    protected Uri getPDFPath(Document document)
    {
        // Builds the PDF path by replacing "/Configuration" in the configuration path with
        // "/Cache/<issue date as yyyy_MM_dd>.pdf". Returns a file URI only if that file exists.
        // Any exception is logged and gives null.
        Uri pdfUri = null;

        try {
            String path = document.configurationPath();

            Date issueDate = document.issueDate();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd", Locale.ITALY);
            String tmpPdfName = formatter.format(issueDate);
            // String.replace changes every occurrence of "/Configuration" in the path, not just
            // the last one.
            path = path.replace("/Configuration", "/Cache/" + tmpPdfName + ".pdf");

            File f = new File(path);
            if (f.exists()) {
                pdfUri = Uri.fromFile(f);
            }
        } catch (Exception e) {
            Log.e("PDF PATH ERROR:", e.getMessage());
        }

        return pdfUri;
    }

    // Opens the image into the PagedDocImageControl

    public void presentImageViewGallery(String imageID) {
        // Saves the page so onStart reopens it when the gallery closes.
        AppDelegate.aPosition = pageControl.pageNumber();
        Intent intentImage = new Intent(this, TPLImageViewController.class);
            Bundle b = imageGalleryBundle(imageID);
            intentImage.putExtras(b);
        startActivity(intentImage);
    }


    public void saveState() {
        this.currentDocumentUuid = documentManager.currentlyReadingDocument().uuid();
        this.currentDocumentPosition = (Integer) pageControl.savePosition();
    }

    public void restoreState() {
        if (this.currentDocumentUuid != null) {
            Document document = documentManager.documentWithUuid(currentDocumentUuid);

            if (document != null) {
                openDocument(document, this.currentDocumentPosition, true);
            }
        }
    }

    /**
     * Collects image file paths and captions by running scripts in the current page. A figure with
     * a data-image-group attribute brings in every figure in that group; otherwise only the tapped
     * figure is used.
     */
    private Bundle imageGalleryBundle(String imageID) {

        ArrayList<String> imagePaths = new ArrayList<String>();
        ArrayList<String> captions = new ArrayList<String>();
        ArrayList<String> images = new ArrayList<String>();

        String groupId = pageControl.stringByEvaluatingScript(String.format("document.getElementById('%s').getAttribute('data-image-group')", imageID));

        if (groupId != null && groupId.length() > 0) {
            // The script returns the ids of all figures in the group, separated by spaces, which
            // are then split into the images list.
            String getFigureGroupJS = String.format("function getFigureGroup() {"
                    + "  var figs = document.querySelectorAll('figure[data-image-group=\\'%s\\']');"
                    + "  var groupFigIds = '';"
                    + "  for (var i = 0; i < figs.length; i++) {"
                    + "    if (i != 0) groupFigIds += ' ';"
                    + "    groupFigIds += figs[i].id;"
                    + "  }"
                    + "  return groupFigIds;"
                    + "}getFigureGroup();", groupId);
            String imageIDList = pageControl.stringByEvaluatingScript(getFigureGroupJS);
            images = StringUtils.componentsSeparatedByString(imageIDList, " ");
        } else {
            images.add(imageID);
        }

        for (int i = 0; i < images.size(); i++) {
            String tmpImageID = images.get(i);

            // Each script returns the first img src or figcaption text inside the element, or an
            // empty string when there is none.
            String getChildImgJS = String.format("var els = document.getElementById('%s').getElementsByTagName('img'); els.length ? els[0].src : ''", tmpImageID);
            String getFigCaptionJS = String.format("var els = document.getElementById('%s').getElementsByTagName('figcaption'); els.length ? els[0].innerText : ''", tmpImageID);

            String imageURL = pageControl.stringByEvaluatingScript(getChildImgJS);
            String caption = pageControl.stringByEvaluatingScript(getFigCaptionJS);

            // Figures without an image are skipped. The caption is added only when a path is
            // added, so the two lists stay the same length and index-aligned.
            if (imageURL == null || imageURL.length() == 0) {
                continue;
            }
            String path = imageURL.substring(7); // remove the file://
            imagePaths.add(path);


            String unescapedCaption = StringHelper.unslashUnicode(caption.trim());
            // Turns a literal backslash-n (and, on the next line, backslash-r) left in the caption
            // text into a real line break.
            unescapedCaption = unescapedCaption.replaceAll("\\\\n", "\n");
            unescapedCaption = unescapedCaption.replaceAll("\\\\r", "\r");
            captions.add(unescapedCaption);

        }

        Bundle b = new Bundle();

        // The gallery reads the two lists under the keys "images" and "captions".
        b.putStringArrayList("images", imagePaths);
        b.putStringArrayList("captions", captions);
        return b;
    }


}
