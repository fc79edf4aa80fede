package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Implementation of {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker}.
 * <p>
 * This class is used to return the timer mode position chosen in the user settings, or the one stored
 * in {@link LocalData} when the user settings hold no value (-1).
 */
public class SettingsTimerOptionsPicker implements SideScrollItemPositionPicker {


    /*
Used to read the stored settings

 */

    @Inject
    LocalData prefs;


    /*
    Holds the settings chosen by the user.
     */
    private UserSettingsModel settings;

    /**
     * The app component injection at the end fills prefs. getPosition must not run before the
     * constructor finishes.
     */
    public SettingsTimerOptionsPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        // Only -1 falls back to prefs.getCurrentTimerMode(). Every other value, including 0, is
        // returned unchanged.
        int timerMode = settings.getTimerMode();
        if (timerMode == -1)
            return prefs.getCurrentTimerMode();
        return timerMode;
    }
}
