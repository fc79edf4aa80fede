/*
 * Settings action that writes a grid mode into the shared UserSettingsModel when doAction runs.
 * getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeGridSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int gridMode;

    public ChangeGridSettingAction(UserSettingsModel settings, int gridMode) {
        this.settings = settings;
        this.gridMode = gridMode;
    }

    @Override
    public void doAction() {
        // The mode is applied as given, with no check, and only when doAction is called.
        settings.setGridMode(gridMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
