/*
 * Presents focus mode as an Auto/Manual settings row. The displayed position comes from the
 * current focus mode in LocalData, and a chosen position is turned back into a mode value and
 * stored, both through the BaseProperty lookups over a newly built item list.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class FocusProperty extends BaseProperty {
    private LocalData prefs;
    private Context context;
    /**
     * Row highlight state, held only in memory and false on construction.
     */
    private boolean selected;

    public FocusProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        selected=false;
    }


    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();
        // Auto carries value 1 at position 0 and Manual carries value 2 at position 1; an unknown
        // stored mode falls back to Auto's position.
        list.add(createItemAndPushToList("Auto", 1));
        list.add(createItemAndPushToList("Manual", 2));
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
        return context.getString(R.string.focus);
    }

    @Override
    public int getSelectedItem() {
        return getSideItemPositionFromValue(prefs.getCurrentFocusMode());
    }

    @Override
    public void updateSelectedItem(int selectedItem) {
        // Each selection is written to prefs at once.
        prefs.setCurrentFocusMode(getSideItemsValueFromPosition(selectedItem));
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getIcon() {
        return R.drawable.focus;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.blue_focus;
    }



}
