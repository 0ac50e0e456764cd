/*
 * Robolectric tests of the app's screens: the edition summary, the search results list, the image
 * gallery, and the fixed masthead and privacy pages, plus the caption unescaping in StringHelper.
 * Each test builds its activity from an Intent, runs it through setup(), and then reads views by
 * id. The search tests share two static fields with the app: the edition to search in
 * DocumentViewController.documentSelected, and the tapped match in
 * SearchResultsActivity.currentResult. setUp clears both before every test, so a value from one
 * test cannot carry into the next.
 */
package com.ellelor.ellelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.ellelor.ellelor.utils.StringHelper;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        // Both fields are static, so they keep their values between test methods unless they are
        // cleared here.
        SearchResultsActivity.currentResult = null;
        DocumentViewController.documentSelected = null;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not on the screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Summary from extras, closes without extras, keeps date and summary on re-creation
    @Test
    public void summaryBranches() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class)
                .putExtra("edition.date", "02/12/2026").putExtra("edition.content", "Lo sciopero");
        // setup() drives the activity through create, start and resume, so the views hold the
        // extras' values before the assertions run.
        ActivityController<SummaryActivity> c = Robolectric.buildActivity(SummaryActivity.class, intent).setup();
        assertEquals("02/12/2026", text(c.get(), R.id.description_date));
        assertEquals("Lo sciopero", text(c.get(), R.id.description_content));

        // With no date or content extras, the activity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(SummaryActivity.class).setup().get().isFinishing());

        // recreate() destroys the activity and builds a new one with its saved state; c.get() then
        // returns the new instance, which must show the same two texts.
        c.recreate();
        assertEquals("02/12/2026", text(c.get(), R.id.description_date));
        assertEquals("Lo sciopero", text(c.get(), R.id.description_content));
    }

    private static Activity search(String query) throws Exception {
        // Search runs against the edition stored in documentSelected, so the first edition is
        // placed there before the activity is built.
        DocumentViewController.documentSelected = Editions.first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class).putExtra("query", query);
        return Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
    }

    // One snippet per match; a tap hands the result back and closes with RESULT_OK
    @Test
    public void searchListsMatchesAndReturnsTapped() throws Exception {
        Activity a = search("governo");
        assertTrue(text(a, R.id.txtQuery).contains("governo"));
        ListView list = a.findViewById(R.id.list_results);
        // getChildCount counts the rows laid out on screen; the test edition gives three matches
        // for "governo", and all three fit.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(row(list, i).toLowerCase().contains("governo"));
        }
        assertEquals(View.GONE, a.findViewById(R.id.noResultQuery).getVisibility());
        // Taps the second row (position 1, id 1); the activity stores that row's result in the
        // static currentResult for its caller and then finishes.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(row(list, 1), SearchResultsActivity.currentResult.snippet());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    private static String row(ListView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.search_item_title)).getText().toString();
    }

    // No match shows the "no results" text instead of the list, until a new query matches
    @Test
    public void searchWithoutMatchShowsNoResults() throws Exception {
        Activity a = search("zanzibar");
        assertEquals(View.VISIBLE, a.findViewById(R.id.noResultQuery).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.list_results).getVisibility());
        ((SearchResultsActivity) a).onNewIntent(new Intent().putExtra("query", "governo"));
        assertEquals(View.GONE, a.findViewById(R.id.noResultQuery).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.list_results).getVisibility());
    }

    // The gallery shows each image with its caption
    @Test
    public void galleryShowsImagesWithCaptions() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Real 4x3 PNG files are written to the cache folder, so the check at the end proves
            // the gallery decoded the files themselves.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add(f.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TPLImageViewController.class)
                .putStringArrayListExtra("images", images)
                .putStringArrayListExtra("captions", new ArrayList<>(Arrays.asList("Prima foto", "Seconda foto")));
        Activity a = Robolectric.buildActivity(TPLImageViewController.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.gallery_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // After setup the pager has laid out the first page as child 0, which holds its caption
        // and image.
        View page0 = pager.getChildAt(0);
        assertEquals("Prima foto", ((TextView) page0.findViewById(R.id.gallery_caption)).getText().toString());
        BitmapDrawable image = (BitmapDrawable) ((ImageView) page0.findViewById(R.id.gallery_touch_image)).getDrawable();
        assertEquals(4, image.getBitmap().getWidth()); // the file's own size: a missing file decodes as 100 px
        assertEquals(3, image.getBitmap().getHeight());
    }

    // Caption backslash-u escapes (4 hex digits) become characters, the rest is kept
    @Test
    public void captionUnicodeEscapes() {
        assertEquals("Citt\u00e0 \u201cok\u201d \\u12", StringHelper.unslashUnicode("Citt\\u00e0 \\u201Cok\\u201d \\u12"));
        assertNull(StringHelper.unslashUnicode(null));
    }

    /**
     * Shared check for the static pages: the HTML passed to the last loadDataWithBaseURL call must
     * contain the expected text. clickMenuItem on home returns true only if the activity handled
     * Up, and the activity must then be finishing.
     */
    private static void assertFixedPageAndUp(Class<? extends Activity> type, int webViewId, String expected) {
        Activity a = Robolectric.buildActivity(type).setup().get();
        WebView web = a.findViewById(webViewId);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(expected));
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    // The masthead page; Up closes it
    @Test
    public void gerenzaShowsMastheadAndUpCloses() {
        assertFixedPageAndUp(GerenzaActivity.class, R.id.webViewGerenza, "DIRETTORE RESPONSABILE");
    }

    // The privacy notice; Up closes it
    @Test
    public void privacyShowsNoticeAndUpCloses() {
        assertFixedPageAndUp(PrivacyActivity.class, R.id.webViewPrivacy, "Informativa");
    }
}
