// Stand-in for the publisher's sign-in service (Sullivan auth, behind
// ElleLorApplication.AUTH_SULLIVAN_END_POINT). There is no network here: every sign-in is refused,
// unless a test's own call to setAccepting(true) makes it accept.
package com.altero.pugpignet.auth.sullivan;

import android.os.Handler;
import android.os.Looper;

public class SullivanAuth {

    public interface Callback {
        void onResult(boolean accepted, String reason);
    }

    private static boolean accepting = false;

    private final String endPoint;
    private boolean signedIn = false;

    public SullivanAuth(String endPoint) {
        this.endPoint = endPoint;
    }

    /** For tests only: makes every later sign-in accepted (true) or refused (false, the default). */
    public static void setAccepting(boolean accept) {
        accepting = accept;
    }

    /** The answer is posted on the main looper, as a network answer would arrive later. */
    public void signIn(String user, String password, final Callback cb) {
        final boolean accepted = accepting && user != null && password != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                signedIn = accepted;
                if (cb != null) {
                    cb.onResult(accepted, accepted ? null : "Servizio di accesso non disponibile");
                }
            }
        });
    }

    public void signOut() {
        signedIn = false;
    }

    /** True only after a sign-in the service accepted (and no sign-out since). */
    public boolean hasPurchasedSubscription() {
        return signedIn;
    }
}
