/*
 * Switches the preview to the next or previous filter on each doAction, with the direction fixed
 * at construction.
 */
package com.miderex.pictar.actions.buttons;

/**
 * changes the filter in the filter preview
 */
public class NextPrevFilterPreviewButtonAction extends CameraButtonAction implements ButtonAction {

    private int nextPrev;

    public NextPrevFilterPreviewButtonAction(int isNext) {
        this.nextPrev = isNext;
    }

    @Override
    public void doAction() {
        init();
        // Only NEXT (1) calls nextFilter. PREV and any other value, such as 0, fall through to
        // prevFilter.
        if (nextPrev == NEXT) {
            manager.nextFilter();
        } else {
            manager.prevFilter();
        }
    }

    /**
     * Returns the stored direction flag.
     */
    public int getNextPrev() {
        return nextPrev;
    }


}
