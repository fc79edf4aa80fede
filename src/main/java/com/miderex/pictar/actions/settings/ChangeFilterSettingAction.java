/*
 * Settings action that writes a filter mode into the shared UserSettingsModel when doAction runs.
 * getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeFilterSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int filtersMode;

    public ChangeFilterSettingAction(UserSettingsModel settings, int filtersMode) {
        this.settings = settings;
        this.filtersMode = filtersMode;
    }

    @Override
    public void doAction() {
        // The value is applied only here, not in the constructor, so an action that is never run
        // has no effect.
        settings.setFilterMode(filtersMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
