/*
 * Settings action that applies a white balance mode to both the shared settings model and
 * LocalData. LocalData is injected from the application component in the constructor. getResult
 * always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import java.util.List;

import javax.inject.Inject;

public class ChangeWhiteBalance implements SettingsAction {
    private UserSettingsModel settings;
    private int wbMode;
    @Inject LocalData prefs;

    public ChangeWhiteBalance(UserSettingsModel settings, int wbMode) {
        // Injection runs before the fields are assigned, so prefs is ready before doAction can be
        // called.
        PictarApplication.getAppComponent().inject(this);
        this.settings = settings;
        this.wbMode = wbMode;
    }

    @Override
    public void doAction() {
        settings.setWhiteBalanceMode(wbMode);
        // Written after the model; if the model call throws, the preference is left unchanged.
        prefs.setWhiteBalanceMode(wbMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
