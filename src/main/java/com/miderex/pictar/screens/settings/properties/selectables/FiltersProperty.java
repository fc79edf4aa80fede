/*
 * Presents the filter mode as an On/Off settings row backed by LocalData. The shown position is
 * read from the current filter mode only, while each selection is written to two prefs entries.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class FiltersProperty extends BaseProperty {
    private LocalData prefs;
    private Context context;
    /**
     * Highlight state kept only in this object, starting false.
     */
    private boolean selected;


    public FiltersProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        selected=false;
    }


    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();
        // Value 1 is at position 0 and value 2 at position 1; picking position 1 stores 2.
        list.add(createItemAndPushToList("On", 1));
        list.add(createItemAndPushToList("Off", 2));
        return list;

    }
    private SettingsSideScrollItem createItemAndPushToList(String title, int selector) {
        return new SettingsSideScrollItem(0,0, title, selector);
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
        return context.getString(R.string.filters);
    }

    @Override
    public int getSelectedItem() {
        return getSideItemPositionFromValue(prefs.getCurrentFilterMode());
    }

    @Override
    public void updateSelectedItem(int selectedItem) {
        // The same value goes to both the current filter mode and the enabled-in-settings entry,
        // each computed by its own lookup over a rebuilt item list.
        prefs.setCurrentFilterMode(getSideItemsValueFromPosition(selectedItem));
        prefs.setFilterModeEnabledInSettings(getSideItemsValueFromPosition(selectedItem));
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getIcon() {
        return R.drawable.filter;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.filter_blue;
    }



}
