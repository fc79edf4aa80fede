/*
 * Returns the stored shutter position as its side-scroll position, injecting the transient prefs
 * field through the app component on every call.
 */
package com.miderex.pictar.repository;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;

import javax.inject.Inject;

public class ShutterPositionPicker implements SideScrollItemPositionPicker {
    @Inject
    transient LocalData prefs;

    @Override
    public int getPosition() {
        PictarApplication.getAppComponent().inject(this);
        return prefs.getCurrentShutterPosition();
    }
}
