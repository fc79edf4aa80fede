/*
 * Settings action that writes a timer mode into the shared UserSettingsModel when doAction runs.
 * getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeTimerSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int timerMode;

    public ChangeTimerSettingAction(UserSettingsModel settings, int timerMode) {
        this.settings = settings;
        this.timerMode = timerMode;
    }

    @Override
    public void doAction() {
        // The value is applied as given and only when doAction is called.
        settings.setTimerMode(timerMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
