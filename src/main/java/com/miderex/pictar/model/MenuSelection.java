/*
 * Enum of camera menus numbered 0 to 10 in declaration order, each carrying a string that
 * getButtonMappingString returns; saturation, softening, color correction and sepia share "value
 * scroll".
 */
package com.miderex.pictar.model;

public enum MenuSelection {

    MENU_EXPOSURE(0,
            "exposure scroll"),
    MENU_ISO(1,
            "iso scroll"),
    MENU_MODE(2,
            "mode scroll"),
    MENU_SHUTTER(3,
            "shutter scroll"),
    MENU_FOCUS(4,
            ""),
    MENU_EXTERNAL_LIGHT(5,
            ""),
    MENU_SATURATION(6,
            "value scroll"),
    MENU_SOFTENING(7,
            "value scroll"),
    MENU_COLOR_CORRECTION(8,
            "value scroll"),
    MENU_NONE(9,
            ""),
    MENU_SEPIA(10,
    "value scroll");

    private final int value;
    private final String buttonMappingString;

    private MenuSelection(int value, String buttonMappingString) {
        this.value = value;
        this.buttonMappingString = buttonMappingString;
    }

    public String getButtonMappingString() {
        return buttonMappingString;
    }
}
