/*
 * Moves the current filter's value one step on each doAction, with the direction fixed at
 * construction.
 */
package com.miderex.pictar.actions.buttons;

/**
 * chegnes the filter values in the filters preview screen
 */
public class NextPrevFilterValueButtonAction extends CameraButtonAction implements ButtonAction {

    private int nextPrev;

    public NextPrevFilterValueButtonAction(int isNext) {
        this.nextPrev = isNext;
    }

    @Override
    public void doAction() {
        init();
        // Only NEXT (1) steps forward. Any other value, including PREV (2) or 0, steps back.
        if (nextPrev == NEXT) {
            manager.nextFilterValue();
        } else {
            manager.prevFilterValue();
        }
    }
}
