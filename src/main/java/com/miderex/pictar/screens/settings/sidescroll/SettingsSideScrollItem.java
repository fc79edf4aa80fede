/*
 * Holds one settings entry for a side-scroll list: a label, one icon for the selected state and
 * one for the unselected state, an int value, and a flag that marks mode entries.
 * SettingsSideScrollViewHolder reads the icons and the flag when it draws the entry.
 */
package com.miderex.pictar.screens.settings.sidescroll;

import com.miderex.pictar.sidescroll.SideScrollItem;
import com.miderex.pictar.utils.UiUtils;

public class SettingsSideScrollItem extends SideScrollItem {
    private String text;
    private int selectedResourceId;
    private int unselectedResourceId;
    private int value;
    private boolean isModeItem;

    public SettingsSideScrollItem(int selectedResourceId, int unselectedResourceId, String text, int value){
        this.selectedResourceId = selectedResourceId;
        this.unselectedResourceId = unselectedResourceId;
        this.text = text;
        this.value = value;
    }

    public SettingsSideScrollItem(int selectedResourceId, int unselectedResourceId, String text, int value,
                                  boolean isModeItem) {
        // The four-argument constructor leaves isModeItem false, so a mode entry can only be built
        // through this overload.
        this(selectedResourceId, unselectedResourceId, text, value);
        this.isModeItem = isModeItem;
    }

    public String getText(){
        return text;
    }

    int getSelectedResourceId() {
        return selectedResourceId;
    }

    int getUnSelectedResourceId() {
        return unselectedResourceId;
    }

    @Override
    public Integer getItemSizePixel() {
        // Reports 0 dp, converted to pixels through UiUtils, as this item's size.
        return (int) UiUtils.convertDpToPixel(0.0F);
    }

    public int getValue(){
        return value;
    }
    public boolean isModeItem(){
        return isModeItem;
    }
}
