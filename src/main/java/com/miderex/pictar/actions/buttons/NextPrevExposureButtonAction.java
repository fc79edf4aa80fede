/*
 * Moves exposure compensation one step per doAction, with the direction fixed at construction.
 */
package com.miderex.pictar.actions.buttons;

/**
 * Exposure change buttonAction. change the exposure on doAction.
 */
public class NextPrevExposureButtonAction extends CameraButtonAction implements ButtonAction {

    private int nextPrev;

    public NextPrevExposureButtonAction(int exposure) {
        this.nextPrev = exposure;
    }

    @Override
    public void doAction() {
        init();
        // Only the exact value NEXT (1) steps forward. PREV (2) and any other int, for example 0,
        // call prevExposure.
        if (nextPrev == NEXT) {
            manager.nextExposure();
        } else {
            manager.prevExposure();
        }
    }

    /**
     * Exposes the stored direction so callers can tell which way this action steps.
     */
    public int getNextPrev() {
        return nextPrev;
    }


}
