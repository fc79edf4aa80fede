/*
 * Scroll entry for a settings list: a title whose visibility can be toggled, off and on icon
 * resource ids, a SettingsAction, and a selected flag that starts false.
 */
package com.miderex.pictar.model;

import com.miderex.pictar.actions.settings.SettingsAction;

/**
 * T is used only by setAction; the field, the constructor and getAction use the raw SettingsAction
 * type.
 */
public class SettingsScrollItem<T> {

    private String title;
    private int iconResIdOff;
    private int iconResIdOn;
    private SettingsAction action;
    private boolean isSelected;
    private boolean isTitleVisible;

    public SettingsScrollItem(String title, boolean isTitleVisible, int iconResIdOff, int iconResIdOn, SettingsAction action) {
        this.title = title;
        this.isTitleVisible = isTitleVisible;
        this.iconResIdOff = iconResIdOff;
        this.iconResIdOn = iconResIdOn;
        this.action = action;
        // New items always start unselected, whatever the other arguments are.
        this.isSelected = false;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResIdOff() {
        return iconResIdOff;
    }

    public void setIconResIdOff(int iconResIdOff) {
        this.iconResIdOff = iconResIdOff;
    }

    public int getIconResIdOn() {
        return iconResIdOn;
    }

    public void setIconResIdOn(int iconResIdOn) {
        this.iconResIdOn = iconResIdOn;
    }

    public SettingsAction getAction() {
        return action;
    }

    public void setAction(SettingsAction<T> action) {
        this.action = action;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isTitleVisible() {
        return isTitleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        isTitleVisible = titleVisible;
    }
}
