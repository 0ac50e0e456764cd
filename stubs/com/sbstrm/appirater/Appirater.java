// Stand-in for Appirater (com.sbstrm.appirater): rateApp opens the app's page in the store
// (market://details?id=<package>).
package com.sbstrm.appirater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Appirater {

    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
