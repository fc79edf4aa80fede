/*
 * Gives the side-scroll position for the aspect ratio setting. It returns the ratio held in the
 * UserSettingsModel, or the current ratio stored in LocalData when the model holds -1.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItemPositionPicker;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class SettingsAspectRatioPicker implements SideScrollItemPositionPicker {

    private UserSettingsModel settings;
    @Inject
    LocalData prefs;

    public SettingsAspectRatioPicker(UserSettingsModel settings) {
        this.settings = settings;
        // Injecting in the constructor means prefs is set before any caller can reach getPosition.
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int getPosition() {
        int aspectRatio = settings.getCameraAspectRatio();
        if (aspectRatio == -1)
            return prefs.getCurrentAspectRatio();
        return aspectRatio;
    }
}
