/*
 * Gives the side-scroll position for the focus setting. It takes the focus mode from the
 * UserSettingsModel and falls back to the current focus mode in LocalData when the model holds -1.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class SettingsFocusPicker implements SideScrollItemPositionPicker {

    private UserSettingsModel settings;
    @Inject
    LocalData prefs;

    SettingsFocusPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        int position = settings.getFocusMode();
        // For example, a model value of 2 returns 2, while -1 returns prefs.getCurrentFocusMode().
        if (position == -1)
            return prefs.getCurrentFocusMode();
        return position;
    }
}
