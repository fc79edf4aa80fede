package com.miderex.pictar.actions.buttons;

/**
 * Flash change buttonAction. change the flash on doAction.
 */
public class ChangeFlashButtonAction extends CameraButtonAction implements ButtonAction {

    private int flashMode;

    public ChangeFlashButtonAction(int flashMode) {
        this.flashMode = flashMode;
    }

    /**
     * Calls init() first so the manager exists even for an action restored from JSON.
     */
    @Override
    public void doAction() {
        init();
        manager.changeFlashMode(flashMode);
    }
}
