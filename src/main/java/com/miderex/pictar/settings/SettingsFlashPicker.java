/*
 * Gives the side-scroll position for the flash setting. It uses the flash mode in the
 * UserSettingsModel unless that is -1, in which case it uses the current flash mode stored in
 * LocalData.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class SettingsFlashPicker implements SideScrollItemPositionPicker {

    private UserSettingsModel settings;
    @Inject
    LocalData prefs;

    SettingsFlashPicker(UserSettingsModel settings) {
        // Injection runs before settings is assigned. The order has no effect on getPosition,
        // which reads both fields only after construction.
        PictarApplication.getAppComponent().inject(this);
        this.settings = settings;
    }

    @Override
    public int getPosition() {
        int position = settings.getFlashMode();
        if (position == -1)
            return prefs.getCurrentFlashMode();
        return position;
    }
}
