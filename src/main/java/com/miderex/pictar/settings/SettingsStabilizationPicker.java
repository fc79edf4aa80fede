package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Implementation of the {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker} interface that shows which stabilization mode should be active.
 *<p>
 *     It returns the mode chosen in the user settings, or the one stored in {@link LocalData} when the user settings hold no value (-1).
 *
 */
public class SettingsStabilizationPicker implements SideScrollItemPositionPicker
{

    /**
     * Filled by the app component inside the constructor. It is read only when the user settings
     * stabilization mode is -1.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    SettingsStabilizationPicker(UserSettingsModel userSettings) {
        this.settings = userSettings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition()
    {
        // -1 means unset and falls back to LocalData. For example, 1 returns 1, while -1 returns
        // prefs.getStabilizationMode().
        int stabilizationMode = settings.getStabilizationMode();
        if (stabilizationMode == -1)
            return prefs.getStabilizationMode();
        return stabilizationMode;
    }
}
