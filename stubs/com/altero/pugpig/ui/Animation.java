// Stand-in for the reader library's Animation, written from its callers.
package com.altero.pugpig.ui;

import android.view.View;

/** Shows or hides a view at once; the edge and duration of the real slide are ignored. */
public class Animation {

    public static void setHidden(View view, boolean hidden, int edge, float duration) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
