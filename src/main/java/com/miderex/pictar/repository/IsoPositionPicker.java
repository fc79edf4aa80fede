/*
 * Returns the stored ISO position as its side-scroll position, filling the transient prefs field
 * through the app component on each call before reading.
 */
package com.miderex.pictar.repository;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;

import javax.inject.Inject;

public class IsoPositionPicker implements SideScrollItemPositionPicker {
    @Inject
    transient LocalData prefs;

    @Override
    public int getPosition() {
        PictarApplication.getAppComponent().inject(this);
        return prefs.getCurrentISOPosition();
    }
}
