/*
 * Switches the camera to a fixed mode id on each doAction. getMode lets callers read that id.
 */
package com.miderex.pictar.actions.buttons;

/**
 * Button action listener class for Mode changing.
 */
public class ChangeModeButtonAction extends CameraButtonAction implements ButtonAction {

    private int mode;

    public ChangeModeButtonAction(int mode) {
        this.mode = mode;
    }

    @Override
    public void doAction() {
        init();
        manager.changeMode(mode);
    }

    /**
     * Returns the mode this action selects without running it.
     */
    public int getMode() {
        return mode;
    }
}
