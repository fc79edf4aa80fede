/*
 * Pairs an empty marker View interface with the operations the flash slider fragment calls on its
 * presenter.
 */
package com.miderex.pictar.screens.flashslide;

import com.miderex.pictar.model.SideScrollItem;

import java.util.List;

public interface FlashSliderContract {

    interface View {

    }

    interface UserActionsListener {

        List<SideScrollItem> getFlashList();

        int getCurrentFlashPos(int flashNum);

        void onFlashSelected(int flashNum);

        void setVideoMode(boolean videoMode);

    }

}
