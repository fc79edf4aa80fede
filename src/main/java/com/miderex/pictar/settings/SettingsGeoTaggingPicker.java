/*
 * Gives the side-scroll position for geotagging. It reads the value from LocalData on every call,
 * with no check of the UserSettingsModel and no -1 fallback step.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class SettingsGeoTaggingPicker implements SideScrollItemPositionPicker {

    private UserSettingsModel settings;
    @Inject
    LocalData prefs;

    public SettingsGeoTaggingPicker(UserSettingsModel settings) {
        this.settings = settings;
        // Constructor injection sets prefs before getPosition can use it.
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        return prefs.getCurrentGeoTagging();
    }
}
