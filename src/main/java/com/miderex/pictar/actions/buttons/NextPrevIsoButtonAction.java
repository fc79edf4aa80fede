package com.miderex.pictar.actions.buttons;

/**
 * change Iso mode actions class, implement the buttonAction interface for changing the Iso mode.
 * The class change iso by the given field value.
 */
public class NextPrevIsoButtonAction extends CameraButtonAction implements ButtonAction {

    private int nextPrev;

    public NextPrevIsoButtonAction(int nextPrev) {
        this.nextPrev = nextPrev;
    }

    /**
     * Only NEXT raises the ISO. Every other value, including an unset 0, lowers it.
     */
    @Override
    public void doAction() {
        init();
        if (nextPrev == NEXT) {
            manager.nextIso();
        } else {
            manager.prevIso();
        }
    }
}
