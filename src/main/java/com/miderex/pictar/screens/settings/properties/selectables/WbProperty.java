/*
 * Supplies the white-balance row: six icon-only side items with values 1 to 6, each pairing a
 * plain and a blue drawable. The row itself uses a fixed pair of white-balance icons. The chosen
 * value is kept in LocalData. getSelectedItem maps the stored value to a list position and
 * updateSelectedItem maps a position back to a value, both through inherited BaseProperty helpers.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class WbProperty extends BaseProperty {

    private LocalData prefs;

    private Context context;

    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public WbProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        this.selected = false;
    }

    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();

        // Values run from 1 to 6 in display order, with auto first at position 0. The stored
        // white-balance value is tied to this numbering, so inserting an item in the middle
        // changes which item older saved values select.
        list.add(createItemAndPushToList(R.drawable.white_balance_auto_mode_icon, R.drawable.white_balance_auto_mode_blue_icon, 1));
        list.add(createItemAndPushToList(R.drawable.white_balance_shade_mode_icon, R.drawable.white_balance_shade_mode_blue_icon, 2));
        list.add(createItemAndPushToList(R.drawable.white_balance_sunny_mode_icon, R.drawable.white_balance_sunny_mode_blue_icon, 3));
        list.add(createItemAndPushToList(R.drawable.white_balance_light_mode_icon, R.drawable.white_balance_light_mode_blue_icon, 4));
        list.add(createItemAndPushToList(R.drawable.white_balance_cloudy_mode_icon, R.drawable.white_balance_cloudy_mode_blue_icon, 5));
        list.add(createItemAndPushToList(R.drawable.white_balance_florecent_mode_icon, R.drawable.white_balance_florecent_mode_blue_icon, 6));

        return list;
    }


    /**
     * No label is given, and the blue drawable is passed ahead of the plain one.
     */
    private SettingsSideScrollItem createItemAndPushToList(int id, int selected, int value) {
        return new SettingsSideScrollItem(selected, id, null, value);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getName() {
        return context.getString(R.string.wb);
    }

    @Override
    public int getSelectedItem() {
        // The stored value is converted to a position, so a stored 3 refers to the item carrying
        // value 3, which is the third one built above.
        return getSideItemPositionFromValue(prefs.getCurrentWhiteBalanceMode());
    }

    @Override
    public void updateSelectedItem(int index) {
        prefs.setWhiteBalanceMode(getSideItemsValueFromPosition(index));
    }

    @Override
    public int getIcon() {
        return R.drawable.white_balance_icon;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.white_balance_blue_icon;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
