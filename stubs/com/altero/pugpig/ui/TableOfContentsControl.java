// Stand-in for the reader library's TableOfContentsControl, written from its callers.
package com.altero.pugpig.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.altero.pugpig.datasource.DocumentExtendedDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections and articles; each row is a RelativeLayout whose first child is a Label styled like
 * sectionTitleLabel() or articleTitleLabel(). Tapping an article sends event 2 to the actions.
 */
public class TableOfContentsControl extends ListView {

    static final int SELECTION_CHANGED = 2;

    private final Label sectionTitleLabel;
    private final Label articleTitleLabel;
    private final List<Object[]> actions = new ArrayList<Object[]>();
    private final List<Row> rows = new ArrayList<Row>();
    private final RowAdapter adapter = new RowAdapter();
    private TableOfContentsDelegate delegate;
    private DocumentExtendedDataSource dataSource;
    private boolean hidesUnsectionedItems;
    private int selectedPageNumber;

    public TableOfContentsControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectionTitleLabel = new Label(context);
        articleTitleLabel = new Label(context);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            Row row = rows.get(position);
            if (row.type == TableOfContentsItemType.Article) {
                selectedPageNumber = row.pageNumber;
                PagedDocControl.sendActions(actions, SELECTION_CHANGED);
            }
        });
    }

    public void setDelegate(TableOfContentsDelegate delegate) {
        this.delegate = delegate;
    }

    /** Pages without a section are left out. */
    public void setHidesUnsectionedItems(boolean hides) {
        hidesUnsectionedItems = hides;
        reloadRows();
    }

    public void setHidesFirstArticleBorderInSection(boolean hides) {
    }

    public void setShadowWidth(int width) {
    }

    public Label sectionTitleLabel() {
        return sectionTitleLabel;
    }

    public Label articleTitleLabel() {
        return articleTitleLabel;
    }

    public void addActionForControlEvents(Object target, String methodName, int events) {
        PagedDocControl.addAction(actions, target, methodName, events);
    }

    public int selectedPageNumber() {
        return selectedPageNumber;
    }

    public void setDataSource(DocumentExtendedDataSource dataSource) {
        this.dataSource = dataSource;
        reloadRows();
    }

    private void reloadRows() {
        rows.clear();
        String lastSection = "";
        for (int i = 0; dataSource != null && i < dataSource.numberOfPages(); i++) {
            String section = text(dataSource.sectionForPageNumber(i));
            if (section.length() == 0 && hidesUnsectionedItems) {
                continue;
            }
            if (section.length() > 0 && !section.equals(lastSection)) {
                rows.add(new Row(TableOfContentsItemType.Section, section, i));
            }
            lastSection = section;
            rows.add(new Row(TableOfContentsItemType.Article, text(dataSource.titleForPageNumber(i)), i));
        }
        adapter.notifyDataSetChanged();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static final class Row {
        final TableOfContentsItemType type;
        final String text;
        final int pageNumber;

        Row(TableOfContentsItemType type, String text, int pageNumber) {
            this.type = type;
            this.text = text;
            this.pageNumber = pageNumber;
        }
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return rows.get(position).type == TableOfContentsItemType.Article;
        }

        // Rows are built fresh each time, so the delegate's styling never leaks between rows.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = rows.get(position);
            Label template = row.type == TableOfContentsItemType.Section ? sectionTitleLabel : articleTitleLabel;
            Label label = new Label(getContext());
            label.setTypeface(template.getTypeface());
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            label.setTextColor(template.getTextColors());
            Drawable background = template.getBackground();
            if (background instanceof ColorDrawable) {
                label.setBackgroundColor(((ColorDrawable) background).getColor());
            }
            label.setText(row.text);
            RelativeLayout layout = new RelativeLayout(getContext());
            layout.addView(label, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (delegate != null) {
                delegate.contentsDidAddControlsForItemType(TableOfContentsControl.this, row.type, layout);
                delegate.contentsWillRenderItemType(TableOfContentsControl.this, row.type, position, layout);
            }
            return layout;
        }
    }
}
