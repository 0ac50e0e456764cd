/*
 * Backs a drawer list of four kinds of rows: plain titles, separators, a night-mode switch and a
 * three-way text-size radio group. Callers fill it through addItem. getView inflates a day or
 * night layout for each row according to the night-mode flag held in shared preferences at that
 * moment. The switch and radio rows read their starting state from the same preferences and pass
 * user changes to the hosting context, cast to DocumentViewController, through switchNightMode and
 * changeFontSize.
 */
package com.ellelor.ellelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PanelAdapter extends BaseAdapter {

    /**
     * Resolved from mContext the first time a switch or radio row fires, so the context given to
     * the constructor must be a DocumentViewController or that first callback throws
     * ClassCastException.
     */
    private DocumentViewController viewController;
    private Context mContext;

    private List<PanelItem> mData = new ArrayList<PanelItem>();
    private LayoutInflater mInflater;

    public PanelAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Items keep insertion order and duplicates are allowed; getView builds a row only when type
     * is one of the four TYPE_ constants below.
     */
    public void addItem(final String title, final int type) {
        mData.add(new PanelItem(title, type));
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PanelItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items are only ever appended, so a position keeps naming the same item and can serve as
        // its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // Layout and contents are chosen only when a fresh row is inflated. A recycled convertView
        // is returned as it is only for the item it was built for; any other item gets a new row.
        if (convertView == null || convertView.getTag() != getItem(position)) {

            // Read on each fresh inflation, so a night-mode change reaches rows as they are
            // rebuilt.
            SharedPreferences pref = AppDelegate.context().getSharedPreferences(ElleLorApplication.PREFS_NAME, Context.MODE_PRIVATE);
            boolean isNightMode = pref.getBoolean(ElleLorApplication.PREF_NIGHTMODE, false);

            switch (getItem(position).type) {
                case TYPE_ITEM:
                    if (isNightMode) {
                        view = mInflater.inflate(R.layout.drawer_list_item_night, null);
                    } else {
                        view = mInflater.inflate(R.layout.drawer_list_item, null);
                    }
                    if(view != null) {
                        TextView titlePanelItem = (TextView) view.findViewById(R.id.panel_item_title);
                        titlePanelItem.setText(getItem(position).title);
                    }
                    break;
                case TYPE_SEPARATOR:
                    if (isNightMode) {
                        view = mInflater.inflate(R.layout.drawer_separator_item_night, null);
                    } else {
                        view = mInflater.inflate(R.layout.drawer_separator_item, null);
                    }
                    if(view != null) {
                        TextView separatorPanelItem = (TextView) view.findViewById(R.id.panel_item_separator);
                        separatorPanelItem.setText(getItem(position).title);
                    }
                    break;
                case TYPE_SWITCH:
                    if (isNightMode) {
                        view = mInflater.inflate(R.layout.drawer_switch_item_night, null);
                    } else {
                        view = mInflater.inflate(R.layout.drawer_switch_item, null);
                    }
                    if(view != null)
                    {
                        TextView titleSwitch = (TextView) view.findViewById(R.id.textNightMode);
                        titleSwitch.setText(getItem(position).title);
                        Switch switchMode = (Switch) view.findViewById(R.id.switchNightMode);
                        // The state is set before the listener is attached, so binding the row
                        // does not itself call switchNightMode.
                        switchMode.setChecked(isNightMode);
                        switchMode.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                                if (viewController == null) {
                                    viewController = (DocumentViewController) mContext;
                                }

                                viewController.switchNightMode(isChecked);

                            }
                        });
                    }
                    break;
                case TYPE_RADIO:
                    if (isNightMode) {
                        view = mInflater.inflate(R.layout.drawer_radio_item_night, null);
                    } else {
                        view = mInflater.inflate(R.layout.drawer_radio_item, null);
                    }
                    if(view != null)
                    {
                        TextView titleSwitch = (TextView) view.findViewById(R.id.textTextSize);
                        titleSwitch.setText(getItem(position).title);

                        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup);
                        // Defaults to 1.0f, the medium size, when nothing has been stored yet.
                        float fontsize = pref.getFloat(ElleLorApplication.PREF_FONTSIZE, 1.0f);

                        // Exact float comparison works because the stored values are the same
                        // literals passed to changeFontSize below: 0.9f checks small, 1.0f checks
                        // medium, and anything else, such as 1.1f, checks large.
                        if(fontsize == 0.9f)
                        {
                            radioGroup.check(R.id.fontSizeSmall);
                        } else if(fontsize == 1.0f) {
                            radioGroup.check(R.id.fontSizeMedium);
                        } else {
                            radioGroup.check(R.id.fontSizeLarge);
                        }

                        // Attached after the initial check so that presetting the selection does
                        // not call changeFontSize.
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                        {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
                            {
                                if (viewController == null) {
                                    viewController = (DocumentViewController) mContext;
                                }

                                // Maps each button to the scale it stands for; any other id is
                                // ignored.
                                switch(checkedId){
                                    case R.id.fontSizeSmall:
                                        viewController.changeFontSize(0.9f);
                                        break;
                                    case R.id.fontSizeMedium:
                                        viewController.changeFontSize(1.0f);
                                        break;
                                    case R.id.fontSizeLarge:
                                        viewController.changeFontSize(1.1f);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }

                    break;
            }

            if(view != null) {
                // The tag is the PanelItem itself, compared by reference at the top of this method
                // to decide whether a recycled row can be reused.
                view.setTag(getItem(position));
            }
            convertView = view;
        }
        return convertView;
    }


    /**
     * Non-static inner class, so each item is tied to an adapter instance; addItem creates them.
     */
    public final class PanelItem
    {
        public final String title;
        public final int type;

        public PanelItem(final String title, int type) {
            this.title = title;
            this.type = type;
        }
    }
    /**
     * Row kinds stored in PanelItem.type and switched on in getView.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SEPARATOR = 1;
    public static final int TYPE_SWITCH = 2;
    public static final int TYPE_RADIO = 3;

}
