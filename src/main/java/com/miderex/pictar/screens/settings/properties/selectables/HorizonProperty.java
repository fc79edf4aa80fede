/*
 * Presents the horizon mode as an on/off settings row stored in LocalData, with titles from string
 * resources. The row highlight is a separate in-memory flag, while the selected option is read
 * from and written to prefs on every call rather than cached.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class HorizonProperty extends BaseProperty {

    private Context context;
    private LocalData prefs;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;
    public HorizonProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        selected=false;
    }


    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();
        // Value 1 sits at position 0 and value 2 at position 1, so selecting position 0 stores 1.
        list.add(createItemAndPushToList(getString(R.string.on), 1));
        list.add(createItemAndPushToList(getString(R.string.off), 2));
        return list;
    }

    private SettingsSideScrollItem createItemAndPushToList(String title, int selector) {
        return new SettingsSideScrollItem(0, 0, title, selector);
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
        return context.getString(R.string.horizon);
    }

    @Override
    public int getSelectedItem() {
        // Prefs are read on each call, so a mode changed elsewhere in LocalData shows on the next
        // call; unknown values give position 0.
        return getSideItemPositionFromValue(prefs.getCurrentHorizonMode());
    }

    @Override
    public void updateSelectedItem(int selectedItem) {
        prefs.setCurrentHorizonMode(getSideItemsValueFromPosition(selectedItem));
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getIcon() {
        return R.drawable.horizon_icon;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.horizon_blue_icon;
    }



}
