// Stand-in for Crashlytics (com.crashlytics.android), the crash reporting kit: a plain class that
// reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
