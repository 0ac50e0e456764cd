// Stand-in for the Google Play subscriptions (in-app billing) of the reader library. There is no
// Play store here: every product is unpaid and purchase() buys nothing, unless a test's own call to
// setPaid(productId, true) marks a product paid.
package com.altero.pugpignet.auth.google;

import android.content.Context;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

public class GoogleSubscriptionAuth {

    private static final Set<String> paid = new HashSet<String>();

    private final String productId;

    public GoogleSubscriptionAuth(String productId) {
        this.productId = productId;
    }

    /** For tests only: marks a product as paid (true) or unpaid (false, the default). */
    public static synchronized void setPaid(String productId, boolean isPaid) {
        if (isPaid) paid.add(productId);
        else paid.remove(productId);
    }

    public boolean isSubscribed() {
        synchronized (GoogleSubscriptionAuth.class) {
            return paid.contains(productId);
        }
    }

    /** No purchase happens: the answer is "unpaid", told to the user with a toast. */
    public void purchase(Context context) {
        if (context != null) {
            Toast.makeText(context, "Acquisti non disponibili", Toast.LENGTH_SHORT).show();
        }
    }
}
