/*
 * Settings action that switches the camera mode in the settings model and then loads the option
 * list for that mode from ModesManager. getResult hands back that list. Both dependencies are
 * injected from the application component in the constructor.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.ModeOptionModel;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.settings.ModesManager;

import java.util.List;

import javax.inject.Inject;

public class ChangeModeAction implements SettingsAction<ModeOptionModel> {
    private int mode;
    private UserSettingsModel settingsModel;
    @Inject ModesManager modesManager;
    @Inject LocalData prefs;
    /**
     * Stays null until doAction runs; each run replaces it with a fresh list from ModesManager.
     */
    private List<ModeOptionModel> res;

    public ChangeModeAction(int mode, UserSettingsModel settingsModel) {
        this.mode = mode;
        this.settingsModel = settingsModel;
        // Fields are assigned first, then injection fills modesManager, which doAction needs.
        PictarApplication.getAppComponent().inject(this);
    }

    public UserSettingsModel getSettingsModel() {
        return settingsModel;
    }

    @Override
    public void doAction() {
        settingsModel.setCameraMode(mode);
        // The mode is stored before its options are fetched, and both steps use the same mode
        // value.
        res = modesManager.getModeOptions(mode);
    }

    @Override
    public List<ModeOptionModel> getResult() {
        // Returns null if called before doAction.
        return res;
    }
}
