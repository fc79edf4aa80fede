/*
 * Groups a list of SideScrollItem with the SideScrollItemPositionPicker that reports a position;
 * the list reference has no setter, while the picker can be replaced through setPicker.
 */
package com.miderex.pictar.model;

import java.util.List;

public class SideScrollItemsHolder {

    private List<SideScrollItem> scrollItems;
    private SideScrollItemPositionPicker picker;

    public SideScrollItemsHolder(List<SideScrollItem> scrollItems, SideScrollItemPositionPicker picker) {
        this.scrollItems = scrollItems;
        this.picker = picker;
    }

    public List<SideScrollItem> getScrollItems() {
        return scrollItems;
    }

    public SideScrollItemPositionPicker getPicker() {
        return picker;
    }

    public void setPicker(SideScrollItemPositionPicker picker) {
        this.picker = picker;
    }
}
