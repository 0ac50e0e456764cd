/*
 * Sets up app-wide services when the process starts: Crashlytics crash reporting is started
 * through Fabric, and an AppDelegate built on this instance is handed to
 * com.altero.pugpig.app.Application.setDelegate. It also lazily creates one Google Analytics
 * tracker that is shared across the app, and holds the shared-preference keys and server endpoint
 * URLs as constants.
 */
package com.ellelor.ellelor;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

/**
 * L'applicazione con gli URL scritti
 */
public class ElleLorApplication extends Application {

    public final static String PREFS_NAME = "ilmanifestopref";
    public final static String PREF_PASSWORD = "password";
    public final static String PREF_USERNAME = "username";
    public final static String PREF_FIRSTRUN = "firstRun";
    public final static String PREF_FONTSIZE = "fontsize";
    public final static String PREF_MAXEDITION = "max_edition";
    public final static String PREF_NIGHTMODE = "night_mode";
    public final static String AUTH_SULLIVAN_END_POINT = "https://news.example/";
    /**
     * The Google credentials and OPDS feed URLs are built from the base endpoint, so changing the
     * base moves both, and DOMAIN is the same string.
     */
    public final static String AUTH_GOOGLE_END_POINT = AUTH_SULLIVAN_END_POINT + "google_edition_credentials/";
    public final static String OPDS_END_POINT = AUTH_SULLIVAN_END_POINT + "?feed=opds";
    public final static String DOMAIN = AUTH_SULLIVAN_END_POINT;
    public final static String BUNDLE_ID = "com.ellelor.ellelor.";
    public final static int DEFAULT_MAX_EDITION = 30;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        com.altero.pugpig.app.Application.setDelegate(this, new AppDelegate(this));
    }

    /**
     * Synchronized so that concurrent first calls create only one Tracker; every later call
     * returns the cached instance.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }

        return mTracker;
    }
}
