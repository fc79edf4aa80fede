/*
 * Button action that asks manager to switch to the other camera.
 */
package com.miderex.pictar.actions.buttons;

public class SwapCameraButtonAction extends CameraButtonAction implements ButtonAction {

    @Override
    public void doAction() {
        manager.switchCamera();
    }
}
