/*
 * Settings action that applies a video resolution, chosen by id, only when LocalData reports the
 * matching size as supported. It then updates both the settings model and the saved id. Its
 * dependencies come through an @Inject constructor, and getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.VideoUtils;

import java.util.List;

import javax.inject.Inject;

public class ChangeVideoResolutionSettingAction implements SettingsAction {
    private final static String TAG = "SettingsVideoResolution";
    private UserSettingsModel settings;
    private int resolution;
    LocalData prefs;

    @Inject
    public ChangeVideoResolutionSettingAction(UserSettingsModel settings, int resolution, LocalData prefs) {
        this.settings = settings;
        this.resolution = resolution;
        this.prefs = prefs;
    }

    @Override
    public void doAction() {
        // VideoUtils maps the id to a size for the check. An unsupported size makes the call a
        // silent no-op.
        if (prefs.isResolutionSupported(VideoUtils.getResSizeFromId(resolution))) {
            settings.setVideoResolution(resolution);
            // The id, not the size, is saved, matching what the model stores; both writes share
            // one check, so the two stores stay in step.
            prefs.setCurrentResolutionID(resolution);
        }
    }

    @Override
    public List getResult() {
        return null;
    }
}
