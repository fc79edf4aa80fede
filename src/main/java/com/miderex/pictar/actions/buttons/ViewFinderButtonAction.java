/*
 * Button action that turns the viewfinder on or off through manager, depending on the flag given
 * when it is built.
 */
package com.miderex.pictar.actions.buttons;

public class ViewFinderButtonAction extends CameraButtonAction implements ButtonAction {
    private int onOff; //1, 0

    public ViewFinderButtonAction(int onOff) {
        this.onOff = onOff;
    }

    @Override
    public void doAction() {
        init();
        // Only exactly 1 turns it on; any other value turns it off.
        if (onOff == 1)
            manager.viewFinderOn();
        else manager.viewFinderOff();
    }
}
