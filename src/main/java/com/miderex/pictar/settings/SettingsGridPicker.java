/*
 * Gives the side-scroll position for the grid setting. It returns the grid mode from the
 * UserSettingsModel, or the current grid mode in LocalData when the model holds -1.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class SettingsGridPicker implements SideScrollItemPositionPicker {

    private UserSettingsModel settings;
    @Inject
    LocalData prefs;

    public SettingsGridPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        int gridMode = settings.getGridMode();
        // For example, a model value of 1 returns 1, while -1 returns prefs.getCurrentGridMode().
        if (gridMode == -1)
            return prefs.getCurrentGridMode();
        return gridMode;
    }
}
