/*
 * Gives the side-scroll position for face detection. It returns the mode from the
 * UserSettingsModel, or the current mode kept in LocalData when the model holds -1.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class SettingsFaceDetectionPicker implements SideScrollItemPositionPicker {

    private UserSettingsModel settings;
    @Inject
    LocalData prefs;

    public SettingsFaceDetectionPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        int aspectRatio = settings.getFaceDetectionMode();
        // For example, a model mode of 1 returns 1, while -1 sends the lookup to
        // prefs.getCurrentFaceDetectionMode().
        if (aspectRatio == -1)
            return prefs.getCurrentFaceDetectionMode();
        return aspectRatio;
    }
}
