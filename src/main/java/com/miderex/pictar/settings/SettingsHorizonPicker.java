package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Implementation of {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker}.
 *<p>
 *     This class is used to return the horizon mode position chosen in the user settings, or the one stored in {@link LocalData} when the user settings hold no value (-1).
 *
 */
public class SettingsHorizonPicker implements SideScrollItemPositionPicker
{

    /**
     * Set by the app component inside the constructor. It is only needed when the user settings
     * hold -1 for the horizon mode.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    public SettingsHorizonPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition()
    {
        // Only -1 means "no user choice". Any other value, negative or not, is returned without
        // checking LocalData.
        int horizonMode = settings.getHorizonMode();
        if (horizonMode == -1)
            return prefs.getCurrentHorizonMode();
        return horizonMode;
    }
}
