// Stand-in for the reader library's TableOfContentsDelegate, written from its callers.
package com.altero.pugpig.ui;

import android.view.View;

public interface TableOfContentsDelegate {

    float contentsHeightForItemType(TableOfContentsControl control, TableOfContentsItemType itemType, int itemIndex, float width);

    /** Called with each row (a RelativeLayout whose first child is a Label) before it shows. */
    void contentsWillRenderItemType(TableOfContentsControl control, TableOfContentsItemType itemType, int itemIndex, View row);

    void contentsDidAddControlsForItemType(TableOfContentsControl control, TableOfContentsItemType itemType, View row);
}
