/*
 * Provides the sound row as two text-only side items: value 1 labelled on and value 2 labelled
 * off. The chosen value is stored in LocalData as the volume mode. Reads and writes go through the
 * inherited position and value helpers, so the order of items here decides which saved value each
 * position stands for.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.properties.clickables.ClickableAction;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class VolumeProperty extends BaseProperty {

    private LocalData prefs;
    private Context context;
    private boolean selected;
    private ClickableAction action;

    public VolumeProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        this.selected = false;
    }

    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();

        // Position 0 carries value 1 and position 1 carries value 2. Keep these in step with
        // whatever reads the stored volume mode.
        list.add(createItemAndPushToList(getString(R.string.on), 1));
        list.add(createItemAndPushToList(getString(R.string.off), 2));

        return list;
    }

    private SettingsSideScrollItem createItemAndPushToList(String name, int value) {
        // Both drawable ids are 0 because these items carry only their text.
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
        return context.getString(R.string.sound);
    }

    @Override
    public int getSelectedItem() {
        return getSideItemPositionFromValue(prefs.getVolumeMode());
    }

    @Override
    public void updateSelectedItem(int index) {
        prefs.setVolumeMode(getSideItemsValueFromPosition(index));
    }

    @Override
    public int getIcon() {
        // The row shows volume_off when not highlighted and volume_on when highlighted, whatever
        // volume mode is stored.
        return R.drawable.volume_off;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.volume_on;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
