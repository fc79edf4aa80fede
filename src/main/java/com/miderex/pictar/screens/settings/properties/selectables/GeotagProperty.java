/*
 * Presents geotagging as an on/off settings row backed by LocalData. Unlike the rows with fixed
 * English titles, its option titles come from string resources through BaseProperty.getString, so
 * they follow the app's localization.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class GeotagProperty extends BaseProperty {

    private Context context;
    private LocalData prefs;
    /**
     * Highlight flag for this row, kept only in memory.
     */
    private boolean selected;

    public GeotagProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        selected=false;
    }


    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();
        // Both titles are looked up each time getSideItems runs, which also happens inside every
        // position and value lookup.
        list.add(createItemAndPushToList(getString(R.string.on), 1));
        list.add(createItemAndPushToList(getString(R.string.off), 2));
        return list;
    }

    private SettingsSideScrollItem createItemAndPushToList(String title, int position) {
        return new SettingsSideScrollItem(0,0, title, position);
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
        return context.getString(R.string.geotag);
    }

    @Override
    public int getSelectedItem() {
        // A stored geotagging value of 1 maps to position 0 and 2 maps to position 1; anything
        // else falls back to position 0.
        return getSideItemPositionFromValue(prefs.getCurrentGeoTagging());
    }

    @Override
    public void updateSelectedItem(int selectedItem) {
        prefs.setCurrentGeoTagging(getSideItemsValueFromPosition(selectedItem));
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getIcon() {
        return R.drawable.location;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.location_blue;
    }



}
