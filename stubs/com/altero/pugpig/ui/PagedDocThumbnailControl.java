// Stand-in for the reader library's PagedDocThumbnailControl, written from its callers.
package com.altero.pugpig.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altero.pugpig.datasource.DocumentDataSource;

/**
 * A strip with one item per page of its page control: the page number (from 1) where the real
 * control draws a snapshot. A tap turns the page control to that page.
 */
public class PagedDocThumbnailControl extends HorizontalScrollView {

    private final LinearLayout strip;
    private PagedDocControl pageControl;
    private int pageSeparation;
    private Size portraitSize = new Size(90, 120);
    private Size landscapeSize = new Size(120, 90);

    public PagedDocThumbnailControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPageSeparation(int separation) {
        pageSeparation = separation;
        reloadData();
    }

    public void setPortraitSize(Size size) {
        portraitSize = size;
        reloadData();
    }

    public void setLandscapeSize(Size size) {
        landscapeSize = size;
        reloadData();
    }

    public void setHidden(boolean hidden) {
        setVisibility(hidden ? GONE : VISIBLE);
    }

    void setPageControl(PagedDocControl pageControl) {
        this.pageControl = pageControl;
        reloadData();
    }

    /** Rebuilds the items from the page control's data source. */
    void reloadData() {
        strip.removeAllViews();
        DocumentDataSource dataSource = pageControl == null ? null : pageControl.dataSource();
        int count = dataSource == null ? 0 : dataSource.numberOfPages();
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        Size size = landscape ? landscapeSize : portraitSize;
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(i + 1));
            item.setGravity(Gravity.CENTER);
            item.setBackgroundColor(Color.LTGRAY);
            item.setOnClickListener(view -> pageControl.setPageNumber(page, true));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
            params.leftMargin = i == 0 ? 0 : pageSeparation;
            strip.addView(item, params);
        }
    }
}
