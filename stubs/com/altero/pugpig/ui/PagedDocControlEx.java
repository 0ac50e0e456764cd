// Stand-in for the reader library's PagedDocControlEx, written from its callers.
package com.altero.pugpig.ui;

import android.content.Context;
import android.util.AttributeSet;

/** The page control as the layouts name it; it adds nothing here. */
public class PagedDocControlEx extends PagedDocControl {

    public PagedDocControlEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
