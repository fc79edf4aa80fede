/*
 * Settings action that writes a histogram mode into the shared UserSettingsModel when doAction
 * runs. getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeHistogramSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int histogramMode;

    public ChangeHistogramSettingAction(UserSettingsModel settings, int histogramMode) {
        this.settings = settings;
        this.histogramMode = histogramMode;
    }

    @Override
    public void doAction() {
        // The value is applied only here, as given, so every run writes the same mode again.
        settings.setHistogramMode(histogramMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
