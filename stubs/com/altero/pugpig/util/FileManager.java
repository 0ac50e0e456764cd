// Stand-in for the reader library's FileManager, written from its callers.
package com.altero.pugpig.util;

import android.content.Context;

import com.altero.pugpig.app.Application;

public class FileManager {

    /** The app's cache folder (the temp folder if no context has been registered yet). */
    public static String cachesDirectoryPath() {
        Context context = Application.context();
        return context != null ? context.getCacheDir().getAbsolutePath() : System.getProperty("java.io.tmpdir");
    }
}
