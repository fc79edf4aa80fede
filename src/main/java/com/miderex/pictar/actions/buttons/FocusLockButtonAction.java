package com.miderex.pictar.actions.buttons;

/**
 * locks or unlocks the focus position of the lens
 */
public class FocusLockButtonAction extends CameraButtonAction implements ButtonAction {

    private int onOff;

    public FocusLockButtonAction(int onOff ) {
        this.onOff = onOff;
    }

    /**
     * Any value other than ON, including OFF or 0, unlocks the focus.
     */
    @Override
    public void doAction() {
        init();
        if (onOff == ON){
            manager.focusLockOn();
        } else {
            manager.focusLockOff();
        }
    }
}
