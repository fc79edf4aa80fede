/*
 * Settings action that writes a zoom speed into the shared UserSettingsModel when doAction runs.
 * getResult always returns null. Its @Inject prefs field is set only when a members injector is
 * applied to the instance, because the constructor starts no injection.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import java.util.List;

import javax.inject.Inject;

public class ChangeZoomSpeedSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int zoomSpeed;
    @Inject LocalData prefs;

    public ChangeZoomSpeedSettingAction(UserSettingsModel settings, int zoomSpeed) {
        this.settings = settings;
        this.zoomSpeed = zoomSpeed;
    }

    @Override
    public void doAction() {
        // The speed is applied as given, only when doAction is called.
        settings.setZoomSpeed(zoomSpeed);
    }

    @Override
    public List getResult() {
        return null;
    }
}
