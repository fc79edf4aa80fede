/*
 * Value object that carries one button command code and is compared and hashed by that code alone.
 * Codes 1 to 16 name press, release, scroll, view finder and battery events, and 0 marks a frame
 * with no command.
 */
package com.miderex.pictar.sound;

public class PhysicalButton {

    /**
     * PhysicalButtonsManager filters out events with this code and resets its last command to it
     * on close.
     */
    static final int NO_COMMAND = 0;

    public static final int MAIN_BUTTON_FULL_PRESS_ON = 1;
    public static final int RIGHT_SCROLL_COUNTERCLOCKWISE = 2;
    public static final int RIGHT_SCROLL_CLOCKWISE = 3;
    public static final int BACK_SCROLL_CLOCKWISE = 4;
    public static final int BACK_SCROLL_COUNTERCLOCKWISE = 5;
    public static final int MAIN_BUTTON_HALF_PRESS_ON = 6;
    public static final int BACK_BUTTON_PRESS = 7;
    public static final int LEFT_SCROLL_COUNTERCLOCKWISE = 8;
    public static final int LEFT_SCROLL_CLOCKWISE = 9;
    /**
     * PhysicalButtonsManager emits the OFF codes 10 and 11 itself once main-button ON events stop
     * repeating.
     */
    public static final int MAIN_BUTTON_FULL_PRESS_OFF = 10;
    public static final int MAIN_BUTTON_HALF_PRESS_OFF = 11;
    public static final int RIGHT_SCROLL_PRESS = 12;
    public static final int LEFT_SCROLL_PRESS = 13;
    public static final int VIEW_FINDER_CONNECT = 14;
    public static final int VIEW_FINDER_DISCONNECT = 15;
    public static final int LOW_BATTERY = 16;

    private int buttonType;

    public PhysicalButton(int buttonType) {
        this.buttonType = buttonType;
    }

    public int getButtonType() {
        return buttonType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhysicalButton that = (PhysicalButton) o;
        return buttonType == that.buttonType;
    }

    @Override
    public int hashCode() {
        // The code itself is the hash, consistent with equals comparing only buttonType.
        return buttonType;
    }
}
