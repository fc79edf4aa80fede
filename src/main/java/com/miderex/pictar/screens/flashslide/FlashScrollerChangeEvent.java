/*
 * Mutable event that carries one flash step; FlashSliderFragment treats 1 as forward and any other
 * value as backward.
 */
package com.miderex.pictar.screens.flashslide;

public class FlashScrollerChangeEvent {

    private int flashNum;

    public FlashScrollerChangeEvent(int flashNum) {
        this.flashNum = flashNum;
    }

    public int getFlashNum() {
        return flashNum;
    }

    public void setFlashNum(int flashNum) {
        this.flashNum = flashNum;
    }

}
