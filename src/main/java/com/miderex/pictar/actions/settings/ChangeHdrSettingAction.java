/*
 * Settings action that writes an HDR mode into the shared UserSettingsModel when doAction runs.
 * getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeHdrSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int hdrMode;

    public ChangeHdrSettingAction(UserSettingsModel settingsModel, int hdrMode) {
        this.settings = settingsModel;
        this.hdrMode = hdrMode;
    }

    @Override
    public void doAction() {
        // The value is passed on unchecked; building the action alone changes nothing.
        settings.setHdrMode(hdrMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
