/*
 * Adapts a SideScrollItem into an entry for the main screen's side scroll list. The on and off
 * icons go to ImageItem, and the description, value and action are kept for the main screen to
 * read.
 */
package com.miderex.pictar.screens.mainscreen;

import com.miderex.pictar.actions.buttons.ButtonAction;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.sidescroll.ImageItem;

public class MainScreenScrollItem extends ImageItem {
    private String description;
    private String value;
    private ButtonAction action;

    /**
     * Values are read from item once, here; later changes made through item are not seen by this
     * entry.
     */
    public MainScreenScrollItem(SideScrollItem item) {
        super(item.getIconResourceOn(), item.getIconResourceOff());
        description = item.getDescription();
        value = item.getValue();
        action = item.getAction();
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public ButtonAction getAction() {
        return action;
    }
}
