/*
 * Settings action that saves a chosen camera aspect ratio to LocalData when doAction runs. The
 * application component fills in its LocalData while the constructor runs. It returns no option
 * list, so getResult always gives null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import java.util.List;

import javax.inject.Inject;

public class ChangeAspectRatioSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int aspectRatio;
    @Inject
    LocalData prefs;

    public ChangeAspectRatioSettingAction(UserSettingsModel settings, int aspectRatio) {
        // Injection runs in the constructor, so prefs is set before any caller can reach doAction.
        PictarApplication.getAppComponent().inject(this);
        this.settings = settings;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void doAction() {
        // Only the stored preference changes here; the ratio is written as given, with no check.
        prefs.setCameraAspectRatio(aspectRatio);
    }

    @Override
    public List getResult() {
        return null;
    }
}
