/*
 * Immutable event carrying a single boolean, read back through isExitSettings.
 */
package com.miderex.pictar.screens.settings;

public class SettingsFragmentExitEvent {

    private boolean isExitSettings;

    public SettingsFragmentExitEvent(boolean isExitSettings) {
        this.isExitSettings = isExitSettings;
    }

    public boolean isExitSettings() {
        return isExitSettings;
    }
}
