/*
 * Exposes the camera aspect ratio as a settings row with three text options. getSelectedItem turns
 * the stored ratio into a list position, and updateSelectedItem turns a picked position back into
 * a ratio value. Both go through the BaseProperty helpers, which rebuild the option list from
 * getSideItems on every call.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class AspectRatioProperty extends BaseProperty {

    private LocalData prefs;
    private Context context;
    /**
     * Highlight flag for this row, kept only in memory; it starts false and is never written to
     * prefs.
     */
    private boolean selected;

    public AspectRatioProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        selected=false;
    }

    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();
        // Positions and values differ here: position 0 holds value 2, position 1 holds value 1 and
        // position 2 holds value 3, so a stored 3 maps back to position 2.
        list.add(createItemAndPushToList("16X9", 2));
        list.add(createItemAndPushToList("3X4", 1));
        list.add(createItemAndPushToList("1X1", 3));
        return list;
    }

    private SettingsSideScrollItem createItemAndPushToList(String title, int ratio) {
        return new SettingsSideScrollItem(0, 0, title, ratio);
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
        return context.getString(R.string.aspect_ratio);
    }

    @Override
    public int getSelectedItem() {
        return getSideItemPositionFromValue(prefs.getCurrentAspectRatio());
    }

    @Override
    public void updateSelectedItem(int selectedItem) {
        // This line runs after the camera ratio is stored, so it copies whatever
        // getCurrentAspectRatio reports after that write into the original aspect ratio; swapping
        // the two lines would change what gets copied.
        prefs.setCameraAspectRatio(getSideItemsValueFromPosition(selectedItem));
        prefs.setOriginalAspectRatio(prefs.getCurrentAspectRatio());
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getIcon() {
        return R.drawable.aspect_ratio_icon;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.aspect_ration_blue_icon;
    }



}
