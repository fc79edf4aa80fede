package com.miderex.pictar.actions.buttons;

/**
 * Zoom change buttonAction. change the zoom on doAction.
 */
public class ChangeZoomButtonAction extends CameraButtonAction implements ButtonAction {

    private float zoom;

    public ChangeZoomButtonAction(float zoom) {
        this.zoom = zoom;
    }

    /**
     * init() restores the manager when the action came from JSON.
     */
    @Override
    public void doAction() {
        init();
        manager.changeZoom(zoom);
    }
}
