/*
 * Settings action that writes a focus mode into the shared UserSettingsModel when doAction runs.
 * getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeFocusSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int focusMode;

    public ChangeFocusSettingAction(UserSettingsModel settings, int focusMode) {
        this.settings = settings;
        this.focusMode = focusMode;
    }

    @Override
    public void doAction() {
        // The value is applied only on doAction, not when the action is built.
        settings.setFocusMode(focusMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
