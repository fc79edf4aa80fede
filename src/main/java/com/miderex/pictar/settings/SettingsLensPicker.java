package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Implementation of {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker}.
 *<p>
 *     This class is used to return the lens mode position stored in {@link LocalData}.
 *
 */
public class SettingsLensPicker implements SideScrollItemPositionPicker
{


    /**
     * Set during construction by the app component. This is the only source of the lens position.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    /**
     * settings is stored but not used by getPosition, which reads only LocalData.
     */
    public SettingsLensPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition()
    {
        // No -1 check here. The stored lens mode is returned whatever the user settings hold.
        return prefs.getCurrentLensMode();

    }
}
