package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.MyLog;

import javax.inject.Inject;

/**
 * Implementation of {@link com.miderex.pictar.model.SideScrollItemPositionPicker SideScrollItemPositionPicker}.
 * <p>
 * This class is used to return the video resolution position chosen in the user settings, or the one
 * stored in {@link LocalData} when the user settings hold no value (-1).
 */
public class SettingsVideoResolutionPicker implements SideScrollItemPositionPicker {
    private static final String TAG = "SettingsVideoResolution";


    /**
     * Injected in the constructor. getPosition always reads it, because the debug log line queries
     * it before the -1 check.
     */
    @Inject
    LocalData prefs;
    private UserSettingsModel settings;

    /**
     * Package-private constructor. The app component fills prefs before any call to getPosition.
     */
    SettingsVideoResolutionPicker(UserSettingsModel settings) {
        this.settings = settings;
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        int videoResolution = settings.getVideoResolution();
        // Logs the stored resolution ID, not the returned position. This costs one extra LocalData
        // read per call even when the user value wins.
        MyLog.debugLog(TAG, "getPosition: " + prefs.getCurrentResolutionID());
        // -1 means no user choice. For example, 3 returns 3, while -1 returns the stored
        // resolution ID.
        if (videoResolution == -1)
            return prefs.getCurrentResolutionID();
        return videoResolution;
    }
}
