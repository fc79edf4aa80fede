/*
 * Plain model for a settings option: display text, icon resources for the selected and unselected
 * states, and a selected flag. The flag starts false and is the only field with a setter.
 */
package com.miderex.pictar.screens.settings.modeoptionsrv;

public class SettingOption {

    private final int drawableNotSelected;
    private final String optionText;
    private int drawableSelected;
    private boolean isSelected;

    /**
     * Mind the argument order: the unselected drawable comes first, the selected one last.
     */
    public SettingOption(int drawableNotSelected, String optionText, int drawableSelected) {
        this.drawableNotSelected = drawableNotSelected;
        this.optionText = optionText;
        this.drawableSelected = drawableSelected;
        isSelected = false;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getDrawableNotSelected() {
        return drawableNotSelected;
    }

    public int getDrawableSelected() {
        return drawableSelected;
    }
}
