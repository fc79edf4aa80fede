/*
 * Settings action that applies a stabilization mode to both the shared settings model and
 * LocalData. The caller supplies LocalData through the constructor. No support check is made, and
 * getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import java.util.List;

public class ChangeStabilizationSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int stabilizationMode;
    LocalData prefs;

    public ChangeStabilizationSettingAction(UserSettingsModel settingsModel, int stabilizationMode, LocalData prefs) {
        this.settings = settingsModel;
        this.stabilizationMode = stabilizationMode;
        this.prefs = prefs;
    }

    @Override
    public void doAction() {
        settings.setStabilizationMode(stabilizationMode);
        // The model is written first; if that call throws, the preference is never saved.
        prefs.setStabilizationMode(stabilizationMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
