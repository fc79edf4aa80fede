package com.miderex.pictar.actions.buttons;

/**
 * change Mode actions class, implement the buttonAction interface for changing the camera Mode.
 * The class change the mode by the given field value.
 */
public class NextPrevModeButtonAction extends CameraButtonAction implements ButtonAction {

    private int nextPrev;

    public NextPrevModeButtonAction(int nextPrev) {
        this.nextPrev = nextPrev;
    }

    /**
     * Only NEXT advances the mode. All other values, including 0, go to the previous mode.
     */
    @Override
    public void doAction() {
        init();
        if (nextPrev == NEXT) {
            manager.nextMode();
        } else {
            manager.prevMode();
        }
    }
}
