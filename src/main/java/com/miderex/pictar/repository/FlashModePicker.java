/*
 * Returns the stored flash mode unchanged as its side-scroll position, injecting the transient
 * prefs field through the app component before every read.
 */
package com.miderex.pictar.repository;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;

import javax.inject.Inject;

public class FlashModePicker implements SideScrollItemPositionPicker{
    @Inject
    transient LocalData  prefs;

    @Override
    public int getPosition() {
        PictarApplication.getAppComponent().inject(this);
        return prefs.getCurrentFlashMode();
    }
}
