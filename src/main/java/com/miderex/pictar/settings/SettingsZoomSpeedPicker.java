package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Implementation of {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker}.
 * <p>
 * This class is used to return the zoom speed position chosen in the user settings, or the one stored
 * in {@link LocalData} when the user settings hold no value (-1).
 */
public class SettingsZoomSpeedPicker implements SideScrollItemPositionPicker {


    /**
     * Filled by the app component inside the constructor, and used only when the user settings
     * zoom speed is -1.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    public SettingsZoomSpeedPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        // -1 means unset. For example, 2 returns 2, while -1 returns prefs.getCurrentZoomSpeed().
        int zoomSpeed = settings.getZoomSpeed();
        if (zoomSpeed == -1)
            return prefs.getCurrentZoomSpeed();
        return zoomSpeed;
    }
}
