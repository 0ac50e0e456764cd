// Stand-in for Google Analytics (play-services-analytics): no network; trackers keep their hits
// in memory.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The configuration resource (R.xml.global_tracker) is not read by this stand-in. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
