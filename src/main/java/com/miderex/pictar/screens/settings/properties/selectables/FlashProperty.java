/*
 * Presents flash mode as an icon-only settings row with four options stored in LocalData. Each
 * option carries a pair of drawables instead of a title. Because positions and stored values line
 * up, the BaseProperty lookups return the same number they receive for values 0 to 3.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class FlashProperty extends BaseProperty {

    private LocalData prefs;
    private Context context;
    private boolean selected;

    public FlashProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        selected=false;
    }


    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();
        // Values 0 to 3 match positions 0 to 3 in order: off, auto, on, torch. A stored value
        // outside that range shows as position 0, the off entry.
        list.add(createItemAndPushToList(R.drawable.flash_mode_off_icon, R.drawable.flash_off_blue_icon, 0));
        list.add(createItemAndPushToList(R.drawable.flash_auto, R.drawable.flash_auto_blue, 1));
        list.add(createItemAndPushToList(R.drawable.flash_on, R.drawable.flash_on_blue, 2));
        list.add(createItemAndPushToList(R.drawable.flash_torch, R.drawable.flash_torch_blue, 3));
        return list;
    }

    private SettingsSideScrollItem createItemAndPushToList(int icon, int selectedicon, int value) {
        // The selected drawable is passed before the plain one and the title is null, the reverse
        // of this helper's own parameter order.
        return new SettingsSideScrollItem(selectedicon, icon, null, value);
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
        return context.getString(R.string.flash);
    }

    @Override
    public int getSelectedItem() {
        return getSideItemPositionFromValue(prefs.getCurrentFlashMode());
    }

    @Override
    public void updateSelectedItem(int selectedItem) {
        prefs.saveFlashMode(getSideItemsValueFromPosition(selectedItem));
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getIcon() {
        return R.drawable.flash;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.flash_blue;
    }

}
