/*
 * Defines the zoom-speed row: six text-only side items with values 1 to 6, labelled from string
 * resources, whose chosen value is saved in LocalData as the current zoom speed. Unlike the other
 * properties in this package, it keeps no Context of its own and resolves all its text through the
 * inherited getString. Reading and writing the selection goes through the inherited position and
 * value helpers.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class ZoomSpeedProperty extends BaseProperty {

    private LocalData prefs;
    private boolean selected;

    public ZoomSpeedProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.selected = false;
    }

    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();

        // Speeds take values 1 through 6 in list order, so position 0 carries value 1; the stored
        // zoom speed relies on this numbering.
        list.add(createItemAndPushToList(getString(R.string.zoomSpeed_1), 1));
        list.add(createItemAndPushToList(getString(R.string.zoomSpeed_2), 2));
        list.add(createItemAndPushToList(getString(R.string.zoomSpeed_3), 3));
        list.add(createItemAndPushToList(getString(R.string.zoomSpeed_4), 4));
        list.add(createItemAndPushToList(getString(R.string.zoomSpeed_5), 5));
        list.add(createItemAndPushToList(getString(R.string.zoomSpeed_6), 6));

        return list;
    }

    private SettingsSideScrollItem createItemAndPushToList(String name, int value) {
        // Drawable ids are 0 because these items carry only a label.
        return new SettingsSideScrollItem(0, 0, name, value);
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
        return getString(R.string.zoom);
    }

    @Override
    public int getSelectedItem() {
        // Converts the stored speed to a position, so a stored 6 refers to the last of the six
        // items.
        return getSideItemPositionFromValue(prefs.getCurrentZoomSpeed());
    }

    @Override
    public void updateSelectedItem(int index) {
        prefs.setCurrentZoomSpeed(getSideItemsValueFromPosition(index));
    }

    @Override
    public int getIcon() {
        return R.drawable.zoom_speed_white;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.zoom_speed;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
