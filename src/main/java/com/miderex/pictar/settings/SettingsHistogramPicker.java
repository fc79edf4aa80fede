package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Implementation of {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker}.
 *<p>
 *     This class is used to return the histogram mode position chosen in the user settings, or the one
 *     stored in {@link LocalData} when the user settings hold no value (-1).
 *
 */
public class SettingsHistogramPicker implements SideScrollItemPositionPicker
{


    /**
     * Injected in the constructor by the app component and read only in getPosition when the user
     * settings give -1.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    public SettingsHistogramPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition()
    {
        // Only exactly -1 falls back to the stored histogram mode. For example, 2 returns 2 and -1
        // returns prefs.getCurrentHistogramMode().
        int histogramMode = settings.getHistogramMode();
        if (histogramMode == -1)
            return prefs.getCurrentHistogramMode();
        return histogramMode;
    }
}
