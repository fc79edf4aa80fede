/*
 * Offers five self-timer choices as icon-only side items and keeps the chosen one in LocalData as
 * an integer from 1 to 5. getSelectedItem and updateSelectedItem both go through inherited
 * BaseProperty helpers. One turns the stored value into a list position and the other turns a
 * position back into a value, so the saved number and the on-screen index are kept apart.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class TimerProperty extends BaseProperty {

    private LocalData prefs;
    private Context context;
    private boolean selected;

    public TimerProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        this.selected = false;
    }

    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();

        // Values start at 1, so the item at position 0 carries value 1. Reordering or renumbering
        // these lines changes which item an already saved value selects.
        list.add(createItemAndPushToList(R.drawable.timer_off, R.drawable.timer_off_blue, 1));
        list.add(createItemAndPushToList(R.drawable.timer_3, R.drawable.timer_3_blue, 2));
        list.add(createItemAndPushToList(R.drawable.timer_5, R.drawable.timer_5_blue, 3));
        list.add(createItemAndPushToList(R.drawable.timer_10, R.drawable.timer_10_blue, 4));
        list.add(createItemAndPushToList(R.drawable.timer_15, R.drawable.timer_15_blue, 5));

        return list;
    }

    /**
     * The name is null, so these items carry only drawables. The blue drawable goes to the
     * constructor ahead of the plain one.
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
        return context.getString(R.string.timer);
    }

    @Override
    public int getSelectedItem() {
        return getSideItemPositionFromValue(prefs.getCurrentTimerMode());
    }

    @Override
    public void updateSelectedItem(int index) {
        prefs.setCurrentTimerMode(getSideItemsValueFromPosition(index));
    }

    @Override
    public int getIcon() {
        return R.drawable.setting_timer_icon;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.setting_timer_blue_icon;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
