/*
 * Gives the side-scroll position for the filter setting. It takes the filter mode from the
 * UserSettingsModel and falls back to the current filter mode in LocalData when the model holds
 * -1.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class SettingsFilterPicker implements SideScrollItemPositionPicker {

    private UserSettingsModel settings;
    @Inject
    LocalData prefs;

    public SettingsFilterPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        int filterMode = settings.getFilterMode();
        // For example, a model value of 3 returns 3, while -1 returns
        // prefs.getCurrentFilterMode().
        if (filterMode == -1)
            return prefs.getCurrentFilterMode();
        return filterMode;
    }
}
