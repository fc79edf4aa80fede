package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Implementation of {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker}.
 * <p>
 * This class is used to return the white balance mode position chosen in the user settings, or the one
 * stored in {@link LocalData} when the user settings hold no value (-1).
 */
public class SettingsWhiteBalancePicker implements SideScrollItemPositionPicker {


    /**
     * Injected during construction. It is read only when the user settings white balance mode is
     * -1.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    public SettingsWhiteBalancePicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        // Only -1 falls back to prefs.getCurrentWhiteBalanceMode(). Any other value is returned as
        // the position.
        int whiteBalanceMode = settings.getWhiteBalanceMode();
        if (whiteBalanceMode == -1)
            return prefs.getCurrentWhiteBalanceMode();
        return whiteBalanceMode;
    }
}
