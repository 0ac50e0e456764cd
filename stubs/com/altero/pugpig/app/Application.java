// Stand-in for the reader library's Application, written from its callers.
package com.altero.pugpig.app;

import android.content.Context;

/** Holds the app context and the app's delegate object. */
public class Application {

    private static Context context;
    private static Object delegate;

    public static Object delegate() {
        return delegate;
    }

    public static Context context() {
        return context;
    }

    public static void setDelegate(Context context, Object delegate) {
        Application.context = context;
        Application.delegate = delegate;
    }
}
