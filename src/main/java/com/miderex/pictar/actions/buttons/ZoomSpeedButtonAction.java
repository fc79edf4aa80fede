/*
 * Button action that moves manager on to its next zoom speed.
 */
package com.miderex.pictar.actions.buttons;

public class ZoomSpeedButtonAction extends CameraButtonAction implements ButtonAction {

    @Override
    public void doAction() {
        manager.nextZoomSpeed();
    }
}
