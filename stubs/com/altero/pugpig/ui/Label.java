// Stand-in for the reader library's Label, written from its callers.
package com.altero.pugpig.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose getText() is a String. */
public class Label extends TextView {

    public Label(Context context) {
        super(context);
    }

    public Label(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getText() {
        // TextView's constructor may ask before the text exists.
        CharSequence text = super.getText();
        return text == null ? "" : text.toString();
    }
}
