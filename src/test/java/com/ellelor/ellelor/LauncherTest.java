/*
 * Robolectric tests of DocumentPickerViewController: listing installed editions, the empty state,
 * and the activities and AppDelegate values produced by a tap, a long press and the subscribe
 * button. Editions.install copies the stub editions before start() builds the launcher, since the
 * list is read in onResume. setUp clears AppDelegate's static edition and page so that no test
 * sees another test's values.
 */
package com.ellelor.ellelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private Activity launcher;
    private ListView list;

    @Before
    public void setUp() {
        AppDelegate.aDocument = null;
        AppDelegate.aPosition = 0;
    }

    private void start() {
        // setup() runs create, start and resume, so the list is already filled when this returns.
        launcher = Robolectric.buildActivity(DocumentPickerViewController.class).setup().get();
        list = launcher.findViewById(R.id.documentPicker);
    }

    private Intent next() {
        // Each call takes the next intent this launcher started, or null if there is none.
        return shadowOf(launcher).getNextStartedActivity();
    }

    // The app starts with its delegate and the launcher lists the editions, newest first
    @Test
    public void appStartListsEditions() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ElleLorApplication);
        assertTrue(com.altero.pugpig.app.Application.delegate() instanceof AppDelegate);
        Editions.install();
        start();
        // Two stub editions are listed, with the later date first.
        assertEquals(2, list.getChildCount());
        assertEquals("il manifesto del 02.12.2026", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("il manifesto del 01.12.2026", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, launcher.findViewById(android.R.id.empty).getVisibility());
    }

    // With no edition the "no documents" text shows
    @Test
    public void noEditionShowsEmptyText() {
        // Without Editions.install, the manager has no editions and the empty view is shown with
        // its text.
        start();
        TextView empty = launcher.findViewById(android.R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(launcher.getString(R.string.document_picker_no_documemts), empty.getText().toString());
    }

    // A tap opens the tapped edition in the reader at page 0
    @Test
    public void tapOpensEditionInReader() throws Exception {
        Editions.install();
        start();
        // Set to a nonzero page first, so the test shows that the tap resets it to 0.
        AppDelegate.aPosition = 3;
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("il manifesto del 02.12.2026", AppDelegate.aDocument.name());
        assertEquals(0, (int) AppDelegate.aPosition);
        assertEquals(DocumentViewController.class.getName(), next().getComponent().getClassName());
    }

    // A long press shows the edition's summary with its date
    @Test
    public void longPressShowsSummary() throws Exception {
        Editions.install();
        start();
        // The listener is called directly and must return true to consume the press.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0));
        Intent intent = next();
        assertEquals(SummaryActivity.class.getName(), intent.getComponent().getClassName());
        // The issue date arrives in dd/MM/yyyy form.
        assertEquals("02/12/2026", intent.getStringExtra("edition.date"));
        assertEquals("Lo sciopero generale ferma il paese e la crisi in Medio Oriente divide l'Europa.",
                intent.getStringExtra("edition.content"));
    }

    // "Abbonati" opens the sign-up screen
    @Test
    public void abbonatiOpensSignUp() {
        start();
        // The subscribe button works without any editions installed.
        launcher.findViewById(R.id.btn_abbonati).performClick();
        assertEquals(SignUpActivity.class.getName(), next().getComponent().getClassName());
    }
}
