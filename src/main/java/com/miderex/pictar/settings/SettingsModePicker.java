package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/*
    Represents the active camera mode: the one chosen in the user settings, or the stored one
    when the user settings hold no value (-1).
 */
public class SettingsModePicker implements SideScrollItemPositionPicker {

    /**
     * Injected inside the constructor. It is used only when the user settings hold -1 for the
     * camera mode.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    SettingsModePicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        // Only -1 triggers the fallback to prefs.getCurrentCameraMode(). Any other value is
        // returned as the position.
        int cameraMode = settings.getCameraMode();
        if (cameraMode == -1)
            return prefs.getCurrentCameraMode();
        return cameraMode;
    }
}
