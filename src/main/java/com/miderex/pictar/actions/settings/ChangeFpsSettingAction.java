/*
 * Settings action that applies a frame rate, chosen by id, only when LocalData reports the
 * matching range as supported. When it is supported, both the settings model and the saved
 * position are updated. getResult always returns null.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.VideoUtils;

import java.util.List;

import javax.inject.Inject;

public class ChangeFpsSettingAction implements SettingsAction {
    private UserSettingsModel settings;
    private int curFpsId;
    LocalData prefs;

    @Inject
    public ChangeFpsSettingAction(UserSettingsModel settings, int fpsId, LocalData prefs) {
        this.settings = settings;
        this.curFpsId = fpsId;
        this.prefs = prefs;
    }

    @Override
    public void doAction() {
        // VideoUtils turns the id into an fps range for the support check. If the range is
        // unsupported, the call silently does nothing and neither store changes.
        if (prefs.isFpsSupported(VideoUtils.getFpsRangeFromInt(curFpsId))) {
            settings.setCurrentFps(curFpsId);
            // Both writes sit under the same check, so the model and the saved id change together.
            prefs.setCurrentFpsIdPosition(curFpsId);
        }
    }

    @Override
    public List getResult() {
        return null;
    }
}
