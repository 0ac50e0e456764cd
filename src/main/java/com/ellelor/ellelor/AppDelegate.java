/*
 * Holds app-wide state for the reader. That state is the static edition and page that the picker
 * sets before starting the reader, the application context, and three auth objects built once in
 * the constructor. The constructor replays a login saved in shared preferences. login() signs in
 * and closes progressDialog; on acceptance it saves both credentials and finishes openedActivity,
 * otherwise it shows an alert on that activity. logout() signs out and removes both saved keys.
 * Callers set progressDialog and openedActivity before calling login() so that its callback can
 * close or alert them.
 */
package com.ellelor.ellelor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.altero.pugpig.net.Document;
import com.altero.pugpignet.auth.google.GoogleSubscriptionAuth;
import com.altero.pugpignet.auth.sullivan.SullivanAuth;

/**
 * The application's delegate, registered with the reader library by ElleLorApplication. It holds
 * the edition being read, the sign-in service and the Play subscriptions.
 */
public class AppDelegate {

    /**
     * Product ids are BUNDLE_ID plus a suffix. They are handed to the two GoogleSubscriptionAuth
     * objects, and tests use them to mark a product paid.
     */
    public final static String PRODUCT_WEEKLY = ElleLorApplication.BUNDLE_ID + "weekly";
    public final static String PRODUCT_MONTHLY = ElleLorApplication.BUNDLE_ID + "monthly";

    // The edition the reader opens, and the page it opens it at.
    public static Document aDocument;
    /**
     * A boxed Integer starting at 0. The picker sets it back to 0 on each tap, so a newly chosen
     * edition opens at its first page.
     */
    public static Integer aPosition = 0;

    /**
     * Static so that context() and preferences() work from static code. It is only set by the
     * constructor, so an AppDelegate must be built before either is used.
     */
    private static Context sContext;

    public ProgressDialog progressDialog;
    public Activity openedActivity;
    public SullivanAuth sullivanAuth;
    public GoogleSubscriptionAuth subsAuthWeek;
    public GoogleSubscriptionAuth subsAuthMonth;

    public AppDelegate(Context context) {
        // The application context is kept rather than the one passed in, so this static field does
        // not hold an Activity. The fallback covers a context whose getApplicationContext()
        // returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;

        sullivanAuth = new SullivanAuth(ElleLorApplication.AUTH_SULLIVAN_END_POINT);
        subsAuthWeek = new GoogleSubscriptionAuth(PRODUCT_WEEKLY);
        subsAuthMonth = new GoogleSubscriptionAuth(PRODUCT_MONTHLY);

        // A previous login is handed to the service again, quietly: only its answer says whether
        // the reader is signed in.
        SharedPreferences pref = preferences();
        String user = pref.getString(ElleLorApplication.PREF_USERNAME, null);
        String password = pref.getString(ElleLorApplication.PREF_PASSWORD, null);
        // Both keys must be present. login() writes them together and logout() removes them
        // together.
        if (user != null && password != null) {
            sullivanAuth.signIn(user, password, new SullivanAuth.Callback() {
                public void onResult(boolean accepted, String reason) {
                }
            });
        }
    }

    public static Context context() {
        return sContext;
    }

    private static SharedPreferences preferences() {
        return sContext.getSharedPreferences(ElleLorApplication.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void login(final String user, final String password) {
        sullivanAuth.signIn(user, password, new SullivanAuth.Callback() {
            public void onResult(boolean accepted, String reason) {
                // The dialog is dismissed only if it is showing, but the field is cleared either
                // way, so a later login never reuses it.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }

                if (accepted) {
                    // apply() writes to disk in the background, but later reads through
                    // preferences() already see the new values.
                    preferences().edit()
                            .putString(ElleLorApplication.PREF_USERNAME, user)
                            .putString(ElleLorApplication.PREF_PASSWORD, password)
                            .apply();
                    if (openedActivity != null) {
                        // Finishing the form is how success reaches the user. With no
                        // openedActivity, the login is still stored.
                        openedActivity.finish();
                    }
                } else if (openedActivity != null && !openedActivity.isFinishing()) {
                    new AlertDialog.Builder(openedActivity)
                            .setTitle(R.string.pugpig_title_authorisation_failed)
                            .setMessage(reason)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }
        });
    }

    public void logout() {
        sullivanAuth.signOut();
        preferences().edit()
                .remove(ElleLorApplication.PREF_USERNAME)
                .remove(ElleLorApplication.PREF_PASSWORD)
                .apply();
    }

    public void buySubscriptionWeekly() {
        // Purchases are started with the stored application context, not with an activity.
        subsAuthWeek.purchase(sContext);
    }

    public void buySubscriptionMonthly() {
        subsAuthMonth.purchase(sContext);
    }
}
