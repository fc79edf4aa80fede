/*
 * Sets the exposure compensation to a fixed value, captured at construction, each time doAction
 * runs.
 */
package com.miderex.pictar.actions.buttons;

/**
 * Exposure change buttonAction. change the exposure on doAction.
 */
public class ChangeExposureButtonAction extends CameraButtonAction implements ButtonAction {

    private int exposure;

    public ChangeExposureButtonAction(int exposure) {
        this.exposure = exposure;
    }

    @Override
    public void doAction() {
        // This re-injects manager and prefs while they are null, as happens after Gson rebuilds
        // the object.
        init();
        manager.changeExposureCompensation(exposure);
    }
}
