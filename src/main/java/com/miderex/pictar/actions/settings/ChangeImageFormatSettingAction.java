/*
 * Settings action that writes an image format mode into the shared UserSettingsModel when doAction
 * runs. getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeImageFormatSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int imageFormat;

    public ChangeImageFormatSettingAction(UserSettingsModel settingsModel, int imageFormat) {
        this.settings = settingsModel;
        this.imageFormat = imageFormat;
    }

    @Override
    public void doAction() {
        // The int is passed on as given; its meaning is set by setImageFormatMode.
        settings.setImageFormatMode(imageFormat);
    }

    @Override
    public List getResult() {
        return null;
    }
}
