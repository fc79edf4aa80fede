/*
 * Gives the side-scroll position for the frame-rate setting. It uses the value from the
 * UserSettingsModel's getCurrentFps unless that is -1, in which case it uses the position stored
 * in LocalData.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class SettingsFpsPicker implements SideScrollItemPositionPicker {

    @Inject LocalData prefs;
    private UserSettingsModel settings;

    public SettingsFpsPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        int fpsPosition = settings.getCurrentFps();
        // For example, a model value of 0 returns 0, while -1 returns
        // prefs.getCurrentFpsIdPosition().
        if (fpsPosition == -1)
            return prefs.getCurrentFpsIdPosition();
        return fpsPosition;
    }
}
