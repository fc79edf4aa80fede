/*
 * Declares lookups keyed by an int mode id: the physical-button mapping, the side-scroll mapping
 * and the list of options for a mode. It also declares two methods that take a UserSettingsModel,
 * one to set it and one to save it.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.model.ModeOptionModel;
import com.miderex.pictar.model.PhysicalButtonActionsMapHolder;
import com.miderex.pictar.model.SliderActionsMapHolder;
import com.miderex.pictar.model.UserSettingsModel;

import java.util.List;

public interface ModesManager {
    PhysicalButtonActionsMapHolder getModePhysicalButtonsAllocation(int actionMode);

    SliderActionsMapHolder getModeSideScrollAllocation(int actionMode);

    List<ModeOptionModel> getModeOptions(int modeId);

    void setUserSettingModel(UserSettingsModel model);

    void saveSettings(UserSettingsModel model);
}
