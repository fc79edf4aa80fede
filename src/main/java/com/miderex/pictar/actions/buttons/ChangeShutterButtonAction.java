/*
 * Applies a fixed shutter time to the camera and saves the matching shutter position in prefs.
 */
package com.miderex.pictar.actions.buttons;

/**
 * Button action listener class for Shutter changing.
 */
public class ChangeShutterButtonAction extends CameraButtonAction implements ButtonAction {

    private long shutter;

    /**
     * The Long is unboxed into the primitive field, so a null argument throws NullPointerException
     * here.
     */
    public ChangeShutterButtonAction(Long shutterValue) {
        this.shutter = shutterValue;
    }

    @Override
    public void doAction() {
        init();
        manager.changeShutter(shutter);
        // The time is converted to a position before saving, so prefs hold the position rather
        // than the time.
        prefs.saveShutterPosition(prefs.convertShutterToPosition(shutter));
    }
}
