/*
 * Robolectric tests of sign-in, sign-up, sign-out and form validation, run through the real
 * activities and AppDelegate. setUp makes SullivanAuth refuse and both subscription products
 * unpaid, so each test turns on acceptance or payment itself. Results are checked through shared
 * preferences, dialogs, toasts and the intents of started activities. idle() runs queued
 * main-looper work so that sign-in results arrive before the assertions.
 */
package com.ellelor.ellelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.altero.pugpig.app.Application;
import com.altero.pugpignet.auth.google.GoogleSubscriptionAuth;
import com.altero.pugpignet.auth.sullivan.SullivanAuth;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Reset before each test because these settings are static and would otherwise carry over from
     * an earlier test.
     */
    @Before
    public void setUp() {
        SullivanAuth.setAccepting(false);
        GoogleSubscriptionAuth.setPaid(AppDelegate.PRODUCT_WEEKLY, false);
        GoogleSubscriptionAuth.setPaid(AppDelegate.PRODUCT_MONTHLY, false);
    }

    private static SharedPreferences prefs() {
        // Reads the preference file by its literal name. signOutForgetsLogin shows that
        // AppDelegate writes to this same store.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ilmanifestopref", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, which is where the sign-in result is delivered
        // in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity signUp() {
        return Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    private static Activity signIn(Intent intent, String email, String password) {
        // A null intent builds the activity with a default intent. A null email or password leaves
        // that field untouched, so empty-form cases can be tested.
        Activity a = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        if (email != null) ((EditText) a.findViewById(R.id.txt_username)).setText(email);
        if (password != null) ((EditText) a.findViewById(R.id.txt_password)).setText(password);
        return a;
    }

    // Sign-in opened from sign-up; good input shows progress, then the service's refusal
    @Test
    public void signInShowsServiceRefusal() {
        Activity up = signUp();
        up.findViewById(R.id.btn_signup_signin).performClick();
        // The sign-in button on the sign-up screen closes that screen and hands over to
        // SignInActivity, read back as the next started intent.
        assertTrue(up.isFinishing());
        Intent intent = shadowOf(up).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());

        Activity in = signIn(intent, "a@b.it", "pw");
        in.findViewById(R.id.btn_signin).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog must be showing before the looper runs, and gone once the refusal
        // has been delivered.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(in.getString(R.string.pugpig_title_authorisation_failed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(progress.isShowing());
        assertFalse(in.isFinishing());
        // A refused login stores neither key.
        assertFalse(prefs().contains("username") || prefs().contains("password"));
    }

    // Fields are checked as typed; bad input marks both fields and sends nothing
    @Test
    public void badInputMarksFieldsAndSendsNothing() {
        Activity in = signIn(null, null, null);
        EditText email = in.findViewById(R.id.txt_username);
        EditText password = in.findViewById(R.id.txt_password);
        email.setText("a@");
        assertNotNull(email.getError());
        email.setText("a@b.it");
        assertNull(email.getError());
        email.setText("a.b");
        assertNull(password.getError());

        // Submitting "a.b" with an empty password marks both fields, and the absence of any dialog
        // shows that no sign-in was started.
        in.findViewById(R.id.btn_signin).performClick();
        idle();
        assertNotNull(email.getError());
        assertNotNull(password.getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // An accepted sign-in stores the login and closes the form
    @Test
    public void acceptedSignInStoresLoginAndFinishes() {
        SullivanAuth.setAccepting(true);
        Activity in = signIn(null, "a@b.it", "pw");
        in.findViewById(R.id.btn_signin).performClick();
        idle();
        assertEquals("a@b.it", prefs().getString("username", null));
        assertEquals("pw", prefs().getString("password", null));
        assertTrue(in.isFinishing());
        Dialog last = ShadowDialog.getLatestDialog();
        // The progress dialog was shown and then dismissed by the callback in AppDelegate.login.
        assertTrue(last instanceof ProgressDialog && !last.isShowing());
    }

    // Not signed in, the sign-up screen offers both plans; each asks billing (unpaid) and closes
    @Test
    public void signUpOffersPlansThatStayUnpaid() {
        // Runs the same flow for the weekly and the monthly button, each on a fresh sign-up
        // screen.
        for (boolean weekly : new boolean[] {true, false}) {
            Activity up = signUp();
            assertEquals(View.VISIBLE, up.findViewById(R.id.btn_signup_month).getVisibility());
            assertEquals(View.GONE, up.findViewById(R.id.lbl_signup_month).getVisibility());
            // The weekly button is not looked up by an id here. It is taken as the second child of
            // the monthly button's parent, and its text is checked to confirm it.
            LinearLayout root = (LinearLayout) up.findViewById(R.id.btn_signup_month).getParent();
            Button weekButton = (Button) root.getChildAt(1);
            assertEquals(up.getString(R.string.btn_signup_week), weekButton.getText().toString());
            // Cleared so that the toast read below is the one produced by this click.
            ShadowToast.reset();
            (weekly ? weekButton : up.findViewById(R.id.btn_signup_month)).performClick();
            assertTrue(up.isFinishing());
            assertEquals("Acquisti non disponibili", ShadowToast.getTextOfLatestToast());
        }
        AppDelegate delegate = (AppDelegate) Application.delegate();
        // Neither purchase attempt left a subscription marked as held.
        assertFalse(delegate.subsAuthWeek.isSubscribed() || delegate.subsAuthMonth.isSubscribed());
    }

    // A paid monthly subscription shows the "subscribed" label instead of the button
    @Test
    public void paidMonthlyShowsLabel() {
        GoogleSubscriptionAuth.setPaid(AppDelegate.PRODUCT_MONTHLY, true);
        Activity up = signUp();
        // With the monthly product paid, its button is hidden and the "subscribed" label is shown
        // instead.
        assertEquals(View.GONE, up.findViewById(R.id.btn_signup_month).getVisibility());
        assertEquals(View.VISIBLE, up.findViewById(R.id.lbl_signup_month).getVisibility());
    }

    // Signed in, the sign-out screen's button forgets the stored login
    @Test
    public void signOutForgetsLogin() {
        SullivanAuth.setAccepting(true);
        ((AppDelegate) Application.delegate()).login("a@b.it", "pw");
        idle();
        assertTrue(prefs().contains("username"));
        Activity up = signUp();
        up.findViewById(R.id.btn_signout).performClick();
        assertTrue(up.isFinishing());
        assertFalse(prefs().contains("username") || prefs().contains("password"));
        // After sign-out, a new sign-up screen still has the monthly button.
        assertNotNull(signUp().findViewById(R.id.btn_signup_month));
    }

    // Validation rules: empty email is an error only when required; blank text is no text
    @Test
    public void validationRules() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // An empty field fails when the email is required and gets an error text. The same field
        // passes when the email is optional, and its error is cleared.
        assertFalse(Validation.isEmailAddress(field, true));
        assertNotNull(field.getError());
        assertTrue(Validation.isEmailAddress(field, false));
        assertNull(field.getError());
        field.setText("   ");
        assertFalse(Validation.hasText(field));
        assertNotNull(field.getError());
        field.setText(" x ");
        assertTrue(Validation.hasText(field));
        assertNull(field.getError());
    }
}
