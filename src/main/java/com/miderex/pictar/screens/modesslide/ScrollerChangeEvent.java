/*
 * Carries one step for the mode slider; ModesSliderFragment reads a modeNum of 1 as forward and
 * any other value as backward.
 */
package com.miderex.pictar.screens.modesslide;

public class ScrollerChangeEvent {
    private int modeNum;

    public ScrollerChangeEvent(int modeNum) {
        this.modeNum = modeNum;
    }

    public int getModeNum() {
        return modeNum;
    }

    public void setModeNum(int modeNum) {
        this.modeNum = modeNum;
    }
}
