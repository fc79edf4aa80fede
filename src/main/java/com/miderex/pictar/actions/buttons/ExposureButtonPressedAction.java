package com.miderex.pictar.actions.buttons;

/**
 * swap the button between exposure and iso and shutter mode
 */
public class ExposureButtonPressedAction extends CameraButtonAction implements ButtonAction {
    /**
     * Does not call init(), so an instance restored from JSON keeps a null manager and fails here.
     */
    @Override
    public void doAction() {
        manager.swapButtonSlider();
    }
}
