/*
 * Event that carries a settings item and its list position. The action is read through the item,
 * so getAction needs a non-null item.
 */
package com.miderex.pictar.screens.settings.events;

import com.miderex.pictar.actions.settings.SettingsAction;
import com.miderex.pictar.model.SettingsScrollItem;

public class MakeActionEvent {

    private SettingsScrollItem settingItem;
    private int position;
    /**
     * Package-visible and set true in the only constructor, so every instance has it true.
     */
    boolean isSettingItem;

    public MakeActionEvent(SettingsScrollItem settingItem, int position) {
        this.settingItem = settingItem;
        this.position = position;
        isSettingItem = true;
    }

    public SettingsScrollItem getSettingItem() {
        return settingItem;
    }

    public SettingsAction getAction() {
        return settingItem.getAction();
    }

    public int getPosition() {
        return position;
    }

    /**
     * The position can change after construction; the item cannot.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
