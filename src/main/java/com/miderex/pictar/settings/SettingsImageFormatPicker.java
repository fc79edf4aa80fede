package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/*
    Represents the active image format: the one chosen in the user settings, or the stored one
    when the user settings hold no value (-1).
 */
public class SettingsImageFormatPicker implements SideScrollItemPositionPicker {

    /**
     * Injected during construction. getPosition reads it only when the image format in user
     * settings is -1.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    /**
     * Package-private, so only classes in this package can create it. The injection at the end
     * fills prefs before any use.
     */
    SettingsImageFormatPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        // 0 is a valid choice and is returned. Only -1 falls back to
        // prefs.getCurrentImageFormatMode().
        int imageFormatMode = settings.getImageFormatMode();
        if (imageFormatMode == -1)
            return prefs.getCurrentImageFormatMode();
        return imageFormatMode;
    }
}
