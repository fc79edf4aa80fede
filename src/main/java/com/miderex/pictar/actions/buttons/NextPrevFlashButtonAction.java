package com.miderex.pictar.actions.buttons;

/**
 * change flash mode actions class, implement the buttonAction interface for changing the flash mode.
 * The class change the mode by the given field value.
 */
public class NextPrevFlashButtonAction extends CameraButtonAction implements ButtonAction {

    private int nextPrev;

    public NextPrevFlashButtonAction(int nextPrev) {
        this.nextPrev = nextPrev;
    }

    /**
     * Any nextPrev other than NEXT, for example 0 or 2, selects the previous flash mode.
     */
    @Override
    public void doAction() {
        init();
        if (nextPrev == NEXT) {
            manager.nextFlashMode();
        } else {
            manager.prevFlashMode();
        }
    }
}
