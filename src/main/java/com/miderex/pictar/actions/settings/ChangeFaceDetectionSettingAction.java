/*
 * Settings action that writes a face detection mode into the shared UserSettingsModel when
 * doAction runs. Nothing is written to preferences, and getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public class ChangeFaceDetectionSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int faceDetectionMode;

    public ChangeFaceDetectionSettingAction(UserSettingsModel settings, int faceDetectionMode) {
        this.settings = settings;
        this.faceDetectionMode = faceDetectionMode;
    }

    @Override
    public void doAction() {
        // The mode is passed on as given, with no range check; building the action alone changes
        // nothing.
        settings.setFaceDetectionMode(faceDetectionMode);
    }

    @Override
    public List getResult() {
        return null;
    }
}
