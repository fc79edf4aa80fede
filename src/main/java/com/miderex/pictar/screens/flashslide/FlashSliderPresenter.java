/*
 * Builds the flash choices shown in the slider, maps a flash mode number to its list position and
 * forwards the chosen mode to CameraActionsManager. The list depends on the video-mode flag, so
 * setVideoMode must be called before getFlashList or getCurrentFlashPos for the results to match
 * the current mode.
 */
package com.miderex.pictar.screens.flashslide;

import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.model.SideScrollItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FlashSliderPresenter implements FlashSliderContract.UserActionsListener {

    /**
     * Returned by getCurrentFlashPos when no item's value matches.
     */
    public static final int ERROR_INT = -1;
    private final FlashSliderContract.View view;
    private final CameraActionsManager cameraActionsManager;

    @Inject
    public FlashSliderPresenter(FlashSliderContract.View view, CameraActionsManager cameraActionsManager) {
        this.view = view;
        this.cameraActionsManager = cameraActionsManager;
    }

    private boolean isVideoMode;

    @Override
    public List<SideScrollItem> getFlashList() {
        // Each call makes a new list: a blank item with null values first, then off (0), auto (1)
        // and on (2) outside video mode only, then torch (3). Photo mode gives 5 items and video
        // mode gives 3.
        List<SideScrollItem> flashList = new ArrayList<>();
        flashList.add(new SideScrollItem(0, 0, null, null, true, null));
        flashList.add(new SideScrollItem(R.drawable.wheel_no_flash, R.drawable.wheel_no_flash, "off", String.valueOf(0), false, null));
        if (!isVideoMode) {
            flashList.add(new SideScrollItem(R.drawable.wheel_auto_flash, R.drawable.wheel_auto_flash, "auto", String.valueOf(1), false, null));
            flashList.add(new SideScrollItem(R.drawable.wheel_flash, R.drawable.wheel_flash, "on", String.valueOf(2), false, null));
        }
        flashList.add(new SideScrollItem(R.drawable.wheel_sun, R.drawable.wheel_sun, "torch", String.valueOf(3), false, null));

        return flashList;
    }

    @Override
    public int getCurrentFlashPos(int currentFlash) {
        List<SideScrollItem> flashItems = getFlashList();
        for (int i = 0; i < flashItems.size(); i++) {
            // The null check skips the blank item. Mode 3 gives 4 in photo mode and 2 in video
            // mode, while mode 1 in video mode gives -1.
            if (flashItems.get(i).getValue() != null &&
                    Objects.equals(flashItems.get(i).getValue(), String.valueOf(currentFlash))) {
                return i;
            }
        }
        return ERROR_INT;
    }

    @Override
    public void onFlashSelected(int flashNum) {
        cameraActionsManager.changeFlashMode(flashNum);
    }

    @Override
    public void setVideoMode(boolean videoMode) {
        isVideoMode = videoMode;
    }
}
