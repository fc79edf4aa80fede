package com.miderex.pictar.settings;

import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Implementation of {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker}.
 *
 * This class is used to return the volume position stored in {@link LocalData}.
 *
 */
public class SettingsVolumePicker implements SideScrollItemPositionPicker
{


    /**
     * The constructor does not inject this class, so prefs is only set if an injector runs on the
     * instance before getPosition.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    public SettingsVolumePicker(UserSettingsModel settings) {
        // settings is kept but never read.
        this.settings = settings;
    }

    @Override
    public int getPosition()
    {
        // Returns only the stored volume. There is no user-settings override or -1 check.
        return prefs.getCurrentVolume();
    }
}
