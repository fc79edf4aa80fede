/*
 * Settings action that writes a user volume level into the shared UserSettingsModel when doAction
 * runs. getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeVolumeSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int volumeLevel;

    public ChangeVolumeSettingAction(UserSettingsModel settings, int volumeLevel) {
        this.settings = settings;
        this.volumeLevel = volumeLevel;
    }

    @Override
    public void doAction() {
        // The level is passed on unchecked; any range limit is set by UserSettingsModel.
        settings.setUserVolume(volumeLevel);
    }

    @Override
    public List getResult() {
        return null;
    }
}
