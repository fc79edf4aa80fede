/*
 * Plain holder for a custom mode's name, the int id of the mode it builds on, and an int array of
 * replacement actions; CustomModeSliderAdapter shows each item's name in a list row.
 */
package com.miderex.pictar.model;

public class CustomModeItem {

    private String customModeName;
    private int baseMode;
    /**
     * Stored by reference: the constructor, getter and setter all share the caller's array, so
     * edits made through any of them change this item.
     */
    private int[] buttonsNewActions;

    public CustomModeItem(String customModeName, int baseMode, int[] buttonsNewActions) {
        this.customModeName = customModeName;
        this.baseMode = baseMode;
        this.buttonsNewActions = buttonsNewActions;
    }

    public String getCustomModeName() {
        return customModeName;
    }

    public void setCustomModeName(String customModeName) {
        this.customModeName = customModeName;
    }

    public int getBaseMode() {
        return baseMode;
    }

    public void setBaseMode(int baseMode) {
        this.baseMode = baseMode;
    }

    public int[] getButtonsNewActions() {
        return buttonsNewActions;
    }

    public void setButtonsNewActions(int[] buttonsNewActions) {
        this.buttonsNewActions = buttonsNewActions;
    }
}
