/*
 * Pairs an empty view role with the presenter calls that ModesSliderFragment makes for its list,
 * its start position and the chosen mode.
 */
package com.miderex.pictar.screens.modesslide;

import com.miderex.pictar.model.SideScrollItem;

import java.util.List;

public interface ModesSliderContract {
    interface View {
    }

    interface UserActionsListener {
        List<SideScrollItem> getModesList();

        int getCurrentModePos(int modeValue);

        void onModeSelected(int value);
    }
}
