package com.ellelor.ellelor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import com.altero.pugpig.net.Document;
import com.altero.pugpig.net.DocumentManager;
import com.altero.pugpig.ui.Label;
import com.altero.pugpig.util.Search;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The reader (DocumentViewController + PanelAdapter). */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    private Document edition;
    private ActivityController<DocumentViewController> controller;
    private DocumentViewController activity;

    @Before
    public void setUp() throws Exception {
        SearchResultsActivity.currentResult = null;
        SearchResultsActivity.query = null; // pageControl and documentSelected are set again by open()
        edition = Editions.first();
        open(edition);
    }

    // features

    // The edition opens on page 0, titled by its name, and a screen view is sent.
    @Test
    public void openEditionShowsFrontPageAndSendsScreenView() {
        assertEquals(" 01.12.2026", title());
        assertTrue(url().endsWith("/manifesto_2026_12_01/Configuration/page1.html"));
        List<Map<String, String>> hits = ((ElleLorApplication) activity.getApplication()).getDefaultTracker().getHits();
        assertEquals("Vista Edizione Android", hits.get(hits.size() - 1).get("&cd"));
    }

    // A page turn loads the page, titles it by section, closes TOC, thumbnails, opacity layer.
    @Test
    public void turnPageLoadsItAndClosesOverlays() {
        shadowOf(activity).clickMenuItem(R.id.action_toc);
        menuKey();
        assertVisible(true, R.id.tableOfContentsControl, R.id.thumbnailControl, R.id.opacity_layer);
        page(1);
        assertTrue(url().endsWith("page2.html"));
        assertEquals("POLITICA", title());
        assertVisible(false, R.id.tableOfContentsControl, R.id.thumbnailControl, R.id.opacity_layer);
    }

    // Back goes to page 0 first, and closes the reader only from page 0.
    @Test
    public void backGoesToFrontPageThenCloses() {
        page(2);
        backKey();
        assertTrue(url().endsWith("page1.html"));
        assertFalse(activity.isFinishing());
        backKey();
        assertTrue(activity.isFinishing());
    }

    // The toc item shows the day TOC; sections read "Politica"; tapping an article turns to it.
    @Test
    public void tocShowsSectionsAndJumpsToArticle() {
        shadowOf(activity).clickMenuItem(R.id.action_toc);
        assertVisible(true, R.id.tableOfContentsControl, R.id.opacity_layer);
        ListView toc = activity.findViewById(R.id.tableOfContentsControl);
        assertEquals("Politica", tocLabel(toc, 0).getText());
        toc.performItemClick(toc.getAdapter().getView(3, null, toc), 3, 3);
        assertTrue(url().endsWith("page3.html"));
        assertEquals("CULTURA", title());
        assertVisible(false, R.id.tableOfContentsControl, R.id.opacity_layer);
    }

    // Menu key toggles the strip, tapping "3" turns to page 2, a single tap hides it,
    // a double tap shows it again and titles the page by its section.
    @Test
    public void thumbnailStripTogglesJumpsAndHidesOnTap() {
        ViewGroup strip = activity.findViewById(R.id.thumbnailControl);
        menuKey();
        assertVisible(true, R.id.thumbnailControl);
        menuKey();
        assertVisible(false, R.id.thumbnailControl);
        menuKey();
        ((ViewGroup) strip.getChildAt(0)).getChildAt(2).performClick();
        assertTrue(url().endsWith("page3.html"));
        menuKey();
        tap(1000);
        assertVisible(false, R.id.thumbnailControl);
        activity.setTitle(""); // stale title, so the double tap's own title shows
        tap(2000);
        tap(2100);
        assertVisible(true, R.id.thumbnailControl);
        assertEquals("CULTURA", title());
    }

    // Drawer row 1 shares the page title and web address; panel item opens the drawer, a row closes it.
    @Test
    public void shareRowSendsPageTitleAndLink() {
        page(1);
        shadowOf(activity).clickMenuItem(R.id.action_panel);
        DrawerLayout drawer = settle();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        tapRow(1);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Sto leggendo: La manovra arriva in aula\nhttps://news.example/2026/12/01/manovra-in-aula\n su @ellelor",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(settle().isDrawerOpen(Gravity.END));
    }

    // Drawer row 2 offers an email with the Play link; with no app to take it, a toast.
    @Test
    public void emailRowRecommendsAppOrShowsToast() {
        tapRow(2);
        Intent email = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.ellelor.ellelor"));
        shadowOf(activity.getApplication()).checkActivities(true);
        tapRow(2);
        assertNull(next());
        assertEquals("Impossibile inviare messaggi email. Configura un account email dalle impostazioni.",
                ShadowToast.getTextOfLatestToast());
    }

    // Drawer row 3 opens the app's store page.
    @Test
    public void rateRowOpensStorePage() {
        tapRow(3);
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ellelor.ellelor", intent.getDataString());
    }

    // The drawer switch stores night_mode, darkens page and panel, runs the night script,
    // redraws the rows with the night layouts and makes the toc item show the night TOC.
    @Test
    public void nightSwitchStoresModeAndShowsNightViews() {
        row(5).findViewById(R.id.switchNightMode).performClick();
        assertTrue(prefs().getBoolean("night_mode", false));
        assertTrue(web().getLastEvaluatedJavascript().contains("+' nightmode'"));
        assertEquals(0xFF383838, color(DocumentViewController.pageControl));
        assertEquals(0xFF383838, color(activity.findViewById(R.id.right_drawer)));
        assertEquals(0xFF424242, color(row(0)));
        shadowOf(activity).clickMenuItem(R.id.action_toc);
        assertVisible(true, R.id.tableOfContentsNightControl);
        assertVisible(false, R.id.tableOfContentsControl);
    }

    // The small radio stores 0.9 and applies it to the page; a rebuilt row shows it checked.
    @Test
    public void fontSizeRadioStoresAndAppliesSize() {
        row(6).findViewById(R.id.fontSizeSmall).performClick();
        assertEquals(0.9f, prefs().getFloat("fontsize", 0f), 0f);
        assertTrue(web().getLastEvaluatedJavascript().startsWith("document.body.style.fontSize=(0.900000*100)+'%';"));
        assertTrue(((RadioButton) row(6).findViewById(R.id.fontSizeSmall)).isChecked());
    }

    // The search box starts the results; the tapped result reopens the reader on its page.
    @Test
    public void searchOpensResultsAndResultReopensItsPage() {
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("governo", true);
        Intent intent = started(SearchResultsActivity.class);
        assertEquals("governo", intent.getStringExtra("query"));
        controller.pause().stop();
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        ListView list = results.findViewById(R.id.list_results);
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        controller.restart(); // onRestart + onStart, then the result, as Android orders them
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        assertTrue(url().endsWith("page4.html"));
        assertEquals("ESTERI", title());
        assertNull(SearchResultsActivity.currentResult);
        assertTrue(loadedPageScript().endsWith("([\"governo\"]);")); // the term is marked
    }

    // The pdf item opens the PDF viewer on Cache/yyyy_MM_dd.pdf; no PDF: the open_failed dialog.
    @Test
    public void pdfItemOpensViewerOrFailsWithoutPdf() {
        shadowOf(activity).clickMenuItem(R.id.action_pdf);
        Intent intent = started(PDFViewController.class);
        assertTrue(intent.getData().getPath().endsWith("/manifesto_2026_12_01/Cache/2026_12_01.pdf"));
        assertEquals("manifesto_2026_12_01", intent.getStringExtra("document"));
        open(edition("manifesto_2026_12_02"));
        shadowOf(activity).clickMenuItem(R.id.action_pdf);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.open_failed), shadowOf(dialog).getMessage().toString());
        assertNull(next());
    }

    // An onImageClick command opens the gallery with image and caption lists and keeps the page;
    // other commands open nothing.
    @Test
    public void imageClickCommandOpensGallery() throws Exception {
        page(2);
        command("pugpig://onShare/fig1");
        assertNull(next());
        command("pugpig://onImageClick/fig1");
        Intent intent = started(TPLImageViewController.class);
        assertNotNull(intent.getStringArrayListExtra("images")); // empty here: Robolectric runs no JS
        assertNotNull(intent.getStringArrayListExtra("captions"));
        assertEquals(2, (int) AppDelegate.aPosition);
    }

    // Drawer rows 8 and 9 open the masthead and privacy screens, keeping the page.
    @Test
    public void infoRowsOpenMastheadAndPrivacy() {
        page(3);
        tapRow(8);
        started(GerenzaActivity.class);
        tapRow(9);
        started(PrivacyActivity.class);
        assertEquals(3, (int) AppDelegate.aPosition);
    }

    // Leaving (also after low memory) and coming back, or a new reader, reopens on the same page.
    @Test
    public void comingBackReopensOnSamePage() {
        page(2);
        activity.onLowMemory();
        controller.pause().stop().restart().resume();
        assertTrue(url().endsWith("page3.html"));
        assertEquals("CULTURA", title());
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(DocumentViewController.class).setup();
        activity = controller.get();
        assertTrue(url().endsWith("page3.html"));
    }

    // rules

    // Title rules: page 0 shows the edition name without "il manifesto del" in upper case, even
    // after other pages; a page with an empty section keeps the previous title.
    @Test
    public void titleRules() throws Exception {
        File conf = new File(activity.getFilesDir(), "editions/extra/Configuration");
        conf.mkdirs();
        Files.write(new File(conf, "content.xml").toPath(), ("<feed xmlns='http://www.w3.org/2005/Atom'>"
                + "<id>extra</id><title>il manifesto del sabato</title>"
                + "<entry><title>A</title><link href='a.html'/></entry>"
                + "<entry><title>B</title><category term='Lavoro'/><link href='b.html'/></entry>"
                + "<entry><title>C</title><link href='c.html'/></entry></feed>").getBytes());
        open(DocumentManager.sharedManager().documentWithUuid("extra"));
        assertEquals(" SABATO", title());
        page(1);
        assertEquals("LAVORO", title());
        page(2);
        assertEquals("LAVORO", title());
        page(0);
        assertEquals(" SABATO", title());
    }

    // Font-size radio: the saved size picks the radio (none/1.0 medium, 0.9 small, else large)
    // without storing anything; clicks store 1.1 for large and 1.0 for medium.
    @Test
    public void fontSizeRadioMapping() {
        assertEquals(R.id.fontSizeMedium, radios().getCheckedRadioButtonId());
        assertFalse(prefs().contains("fontsize"));
        prefs().edit().putFloat("fontsize", 1.2f).commit();
        assertEquals(R.id.fontSizeLarge, radios().getCheckedRadioButtonId());
        assertEquals(1.2f, prefs().getFloat("fontsize", 0f), 0f);
        prefs().edit().putFloat("fontsize", 1.0f).commit();
        assertEquals(R.id.fontSizeMedium, radios().getCheckedRadioButtonId());
        RadioGroup group = radios();
        group.findViewById(R.id.fontSizeLarge).performClick();
        assertEquals(1.1f, prefs().getFloat("fontsize", 0f), 0f);
        group.findViewById(R.id.fontSizeMedium).performClick();
        assertEquals(1.0f, prefs().getFloat("fontsize", 0f), 0f);
        // The chosen size stays on pages loaded after night mode is switched on and after reopening.
        String large = "document.body.style.fontSize=(1.100000*100)+'%';";
        group.findViewById(R.id.fontSizeLarge).performClick();
        row(5).findViewById(R.id.switchNightMode).performClick();
        page(1);
        assertTrue(loadedPageScript().startsWith(large));
        open(edition);
        assertTrue(loadedPageScript().startsWith(large));
    }

    // Night layouts: every drawer row type uses its day layout by default, and a recycled row is
    // rebuilt for its item; a reader started with night_mode stored draws each with its _night
    // layout, checks the switch and styles the night TOC.
    @Test
    public void storedNightModeDrawsNightRows() {
        int[] day = {0xFFEEEEEE, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
        int[] night = {0xFF424242, 0xFF383838, 0xFF383838, 0xFF383838};
        int[] rows = {0, 1, 5, 6};
        for (int i = 0; i < rows.length; i++) assertEquals(day[i], color(row(rows[i])));
        ListView list = activity.findViewById(R.id.right_drawer);
        View recycled = list.getAdapter().getView(1, row(5), list); // a row scrolled off comes back as another
        assertEquals(((PanelAdapter) list.getAdapter()).getItem(1).title,
                ((TextView) recycled.findViewById(R.id.panel_item_title)).getText().toString());
        prefs().edit().putBoolean("night_mode", true).commit();
        open(edition);
        for (int i = 0; i < rows.length; i++) assertEquals(night[i], color(row(rows[i])));
        assertTrue(((Switch) row(5).findViewById(R.id.switchNightMode)).isChecked());
        ListView toc = activity.findViewById(R.id.tableOfContentsNightControl);
        assertEquals(R.drawable.toc_section_background_night,
                shadowOf(tocLabel(toc, 0).getBackground()).getCreatedFromResId());
    }

    // TOC styling by row type: sections get toc_section_background and a top margin, articles padding.
    // (Start gravity, multi-line, wrap-content params equal the stand-in's defaults: not observable.)
    @Test
    public void tocRowStylingByType() {
        ListView toc = activity.findViewById(R.id.tableOfContentsControl);
        Label section = tocLabel(toc, 0);
        assertEquals(R.drawable.toc_section_background, shadowOf(section.getBackground()).getCreatedFromResId());
        assertEquals(10, ((ViewGroup.MarginLayoutParams) section.getLayoutParams()).topMargin);
        assertEquals(15, tocLabel(toc, 1).getPaddingTop());
    }

    // Home: with a search result pending it reopens the results for the last query, else closes the reader.
    @Test
    public void homeReopensResultsOnlyWithPendingResult() {
        Search search = new Search();
        search.initWithSearchTerm("governo", edition.dataSource());
        SearchResultsActivity.currentResult = search.nextSearchResult();
        SearchResultsActivity.query = "governo";
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent intent = started(SearchResultsActivity.class);
        assertEquals("governo", intent.getStringExtra("query"));
        assertFalse(activity.isFinishing());
        SearchResultsActivity.currentResult = null;
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    // helpers

    private void open(Document document) {
        AppDelegate.aDocument = document;
        AppDelegate.aPosition = 0;
        controller = Robolectric.buildActivity(DocumentViewController.class).setup();
        activity = controller.get();
    }

    private Document edition(String name) {
        for (Document d : DocumentManager.sharedManager().documents()) if (d.uniqueName().equals(name)) return d;
        throw new AssertionError(name);
    }

    private void page(int n) { DocumentViewController.pageControl.setPageNumber(n); }

    private static ShadowWebView web() {
        return shadowOf((WebView) DocumentViewController.pageControl.getChildAt(0));
    }

    private static String url() { return web().getLastLoadedUrl(); }

    /** Ends the current page's load as the WebView would; the last script run in the page. */
    private static String loadedPageScript() {
        web().getWebViewClient().onPageFinished((WebView) DocumentViewController.pageControl.getChildAt(0), url());
        return web().getLastEvaluatedJavascript();
    }

    private String title() {
        return String.valueOf(activity.getActionBar().getTitle());
    }

    private void assertVisible(boolean visible, int... ids) {
        for (int id : ids) assertEquals(visible, activity.findViewById(id).getVisibility() == View.VISIBLE);
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("ilmanifestopref", 0);
    }

    private View row(int position) {
        ListView list = activity.findViewById(R.id.right_drawer);
        return list.getAdapter().getView(position, null, list);
    }

    private RadioGroup radios() { return row(6).findViewById(R.id.radiogroup); }

    private void tapRow(int position) {
        ((ListView) activity.findViewById(R.id.right_drawer)).performItemClick(row(position), position, position);
    }

    private static Label tocLabel(ListView toc, int position) {
        return (Label) ((ViewGroup) toc.getAdapter().getView(position, null, toc)).getChildAt(0);
    }

    private Intent next() { return shadowOf(activity).getNextStartedActivity(); }

    private Intent started(Class<?> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private DrawerLayout settle() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        return drawer;
    }

    private void menuKey() {
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
    }

    private void backKey() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    // A finger down and up on the page at time t (ms); two within 300 ms make a double tap.
    private static void tap(long t) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, action == MotionEvent.ACTION_UP ? t + 10 : t, action, 50, 50, 0);
            DocumentViewController.pageControl.dispatchTouchEvent(event);
        }
    }

    // The page sends a pugpig:// command, its URL built with a handler as the reader library does.
    private void command(String address) throws Exception {
        activity.documentDidExecuteCommand(DocumentViewController.pageControl, new URL(null, address, new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                throw new IOException(url.toString());
            }
        }));
    }
}
