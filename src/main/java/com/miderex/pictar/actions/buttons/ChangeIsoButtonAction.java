/*
 * Applies a fixed ISO to the camera and records its matching slider position in prefs.
 */
package com.miderex.pictar.actions.buttons;

/**
 * Button action listener class for Iso changing.
 */
public class ChangeIsoButtonAction extends CameraButtonAction implements ButtonAction {

    private int iso;

    public ChangeIsoButtonAction(int iso) {
        this.iso = iso;
    }

    @Override
    public void doAction() {
        init();
        manager.changeIso(iso);
        // The ISO goes through LocalData's conversion first, so the stored value is a position,
        // not the raw ISO.
        prefs.saveIsoPosition(prefs.convertIsoToPosition(iso));
    }
}
