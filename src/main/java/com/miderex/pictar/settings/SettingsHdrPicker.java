package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Implementation of {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker}.
 * <p>
 * This class is used to return the HDR mode position chosen in the user settings, or the one stored
 * in {@link LocalData} when the user settings hold no value (-1).
 */
public class SettingsHdrPicker implements SideScrollItemPositionPicker {


    /**
     * Filled by PictarApplication's component during the constructor, so getPosition may only be
     * called on a constructed instance.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    public SettingsHdrPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        // -1 is the "not set" marker; any other value, including 0, is returned as is and
        // LocalData is not read.
        int hdrMode = settings.getHdrMode();
        if (hdrMode == -1)
            return prefs.getCurrentHDRMode();
        return hdrMode;
    }
}
