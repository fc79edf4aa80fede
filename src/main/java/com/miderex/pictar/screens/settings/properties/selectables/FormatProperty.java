/*
 * Presents the image format as a Jpeg/Raw settings row stored in LocalData. Selecting an option
 * also calls setDefaultAspectRatio on the same prefs object, so a format change touches aspect
 * ratio data that AspectRatioProperty reads.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class FormatProperty extends BaseProperty {

    private LocalData prefs;
    private Context context;
    private boolean selected;

    public FormatProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        selected=false;
    }


    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();
        // Jpeg holds value 1 at position 0 and Raw holds value 2 at position 1; a stored 2
        // displays as position 1.
        list.add(createItemAndPushToList("Jpeg", 1));
        list.add(createItemAndPushToList("Raw", 2));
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
        return context.getString(R.string.format);
    }

    @Override
    public int getSelectedItem() {
        // An unmatched stored format shows as position 0, Jpeg.
        return getSideItemPositionFromValue(prefs.getCurrentImageFormatMode());
    }

    @Override
    public void updateSelectedItem(int selectedItem) {
        // The aspect ratio reset runs before the format is written and on every selection,
        // including when the user reselects the format already stored.
        prefs.setDefaultAspectRatio();
        prefs.setCurrentImageFormatMode(getSideItemsValueFromPosition(selectedItem));
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getIcon() {
        return R.drawable.image_format_icon;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.image_format_blue_icon;
    }



}
