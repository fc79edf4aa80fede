/*
 * Option entry pairing off and on icon resource ids and a title with a list of SettingsScrollItem
 * and a SideScrollItemPositionPicker; a selected flag starts false and changes only through
 * setSelected.
 */
package com.miderex.pictar.model;

import java.util.List;

public class ModeOptionModel {

    private int iconResIdOff;
    private int iconResIdOn;
    private String title;
    /**
     * Package-private and typed with raw SettingsScrollItem, so the items' type argument is not
     * fixed here.
     */
    List<SettingsScrollItem> scrollItems;
    private SideScrollItemPositionPicker positionPicker;
    private boolean isSelected;

    public ModeOptionModel(int iconResIdOff, int iconResIdOn, String title, List<SettingsScrollItem> scrollItems, SideScrollItemPositionPicker positionPicker) {
        this.iconResIdOff = iconResIdOff;
        this.iconResIdOn = iconResIdOn;
        this.title = title;
        this.scrollItems = scrollItems;
        this.positionPicker = positionPicker;
        // Every new option starts unselected whatever the other arguments are.
        isSelected = false;
    }

    public int getIconResIdOff() {
        return iconResIdOff;
    }

    public String getTitle() {
        return title;
    }

    public void setScrollItems(List<SettingsScrollItem> scrollItems) {
        this.scrollItems = scrollItems;
    }

    public List<SettingsScrollItem> getScrollItems() {
        return scrollItems;
    }

    public int getIconResIdOn() {
        return iconResIdOn;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public SideScrollItemPositionPicker getPositionPicker() {
        return positionPicker;
    }

    public void setPositionPicker(SideScrollItemPositionPicker positionPicker) {
        this.positionPicker = positionPicker;
    }
}
