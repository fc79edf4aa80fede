/*
 * Button action that moves zoom one step forward or back through manager, in the direction fixed
 * when it is built.
 */
package com.miderex.pictar.actions.buttons;

public class NextPrevZoomButtonAction extends CameraButtonAction implements ButtonAction {
    private int nextPrev; //1 - next, -1 - prev

    public NextPrevZoomButtonAction(int nextPrev) {
        this.nextPrev = nextPrev;
    }

    @Override
    public void doAction() {
        init();
        // Only exactly 1 zooms forward; any other value, not just -1, calls prevZoom.
        if (nextPrev == 1) manager.nextZoom();
        else manager.prevZoom();
    }
}
