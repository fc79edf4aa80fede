/*
 * Entry in a side scroll: off and on icon resource ids, a description, a string value, a
 * placeholder flag, a ButtonAction and a selected flag starting false. getDoubleValue parses value
 * as a number of nanoseconds, and SideScrollItemsHolder groups these entries for the slider
 * actions stored in ModeSettingsModel.
 */
package com.miderex.pictar.model;

import com.miderex.pictar.actions.buttons.ButtonAction;

public class SideScrollItem {

    private int iconResourceOff;
    private int iconResourceOn;
    private String description;
    private String value;
    private boolean isPlaceHolder;
    private ButtonAction action;
    private boolean isSelected;

    /**
     * isSelected is set to false here no matter what; only setSelected changes it.
     */
    public SideScrollItem(int iconResourceOff, int iconResourceOn, String description, String value, boolean isPlaceHolder, ButtonAction action) {
        this.iconResourceOff = iconResourceOff;
        this.iconResourceOn = iconResourceOn;
        this.description = description;
        this.value = value;
        this.isPlaceHolder = isPlaceHolder;
        this.action = action;
        this.isSelected = false;
    }

    public int getIconResourceOff() {
        return iconResourceOff;
    }

    public void setIconResourceOff(int iconResourceOff) {
        this.iconResourceOff = iconResourceOff;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        isPlaceHolder = placeHolder;
    }

    public ButtonAction getAction() {
        return action;
    }

    public void setAction(ButtonAction action) {
        this.action = action;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // value is in nanoseconds; returns seconds above 1s, otherwise the denominator of the fraction
    public double getDoubleValue() {
        // Double.valueOf throws NumberFormatException for text that is not a number and
        // NullPointerException when value is null.
        double fShutter = (Double.valueOf(value)) / (Math.pow(10, 9));
        // Examples: "2000000000" gives 2.0; "8000000" gives 0.008 s, so 1/0.008 returns 125;
        // exactly "1000000000" is not above 1 and returns 1. The int cast truncates, so "3000000"
        // gives 333, and "0" gives 1/0 = Infinity, which the cast turns into Integer.MAX_VALUE.
        return (fShutter > 1) ? fShutter : (int) ((1 / fShutter));
    }

    public int getIconResourceOn() {
        return iconResourceOn;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
