/*
 * Settings action that writes a flash mode into the shared UserSettingsModel when doAction runs.
 * getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeFlashSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int mode;

    public ChangeFlashSettingAction(UserSettingsModel settingsModel, int mode) {
        this.settings = settingsModel;
        this.mode = mode;
    }

    @Override
    public void doAction() {
        // The mode is passed on unchecked; its meaning is set by UserSettingsModel.
        settings.setFlashMode(mode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
