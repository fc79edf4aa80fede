/*
 * Button action that turns photo taking on or off through manager, depending on the flag given
 * when it is built.
 */
package com.miderex.pictar.actions.buttons;

public class TakePictureButtonAction extends CameraButtonAction implements ButtonAction {
    private int onOff; //1, 0

    public TakePictureButtonAction(int onOff) {
        this.onOff = onOff;
    }

    @Override
    public void doAction() {
        init();
        // Only exactly 1 turns it on; 0 or any other value calls takePhotoOff.
        if (onOff == 1)
            manager.takePhotoOn();
        else manager.takePhotoOff();
    }
}
