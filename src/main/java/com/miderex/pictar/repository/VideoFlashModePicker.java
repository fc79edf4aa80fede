/*
 * Returns the stored flash mode as a side-scroll position, but only modes 0 and 3 pass through,
 * and any other value yields 0.
 */
package com.miderex.pictar.repository;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;

import javax.inject.Inject;

public class VideoFlashModePicker implements SideScrollItemPositionPicker{
    @Inject
    transient LocalData  prefs;

    @Override
    public int getPosition() {
        PictarApplication.getAppComponent().inject(this);
        int mode = prefs.getCurrentFlashMode();
        // Example: stored mode 1 returns 0, and stored mode 3 returns 3.
        if(mode == 0 || mode == 3){
            return mode;
        }
        return 0;
    }
}
