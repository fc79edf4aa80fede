/*
 * Settings action that writes a horizon mode into the shared UserSettingsModel when doAction runs.
 * getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeHorizonSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int horizonMode;

    public ChangeHorizonSettingAction(UserSettingsModel settingsModel, int horizonMode) {
        this.settings = settingsModel;
        this.horizonMode = horizonMode;
    }

    @Override
    public void doAction() {
        // The value is passed on unchecked, only when doAction is called.
        settings.setHorizonMode(horizonMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
