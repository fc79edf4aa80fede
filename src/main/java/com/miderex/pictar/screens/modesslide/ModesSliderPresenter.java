/*
 * Supplies the mode slider's items and positions and forwards a chosen mode to
 * CameraActionsManager. getModesList builds a fresh list on each call from the profile mode codes
 * in LocalData, placed between two spacer items. getCurrentModePos searches that rebuilt list, so
 * the positions it returns match getModesList only while the stored codes stay the same.
 * onModeSelected passes the value straight to changeMode.
 */
package com.miderex.pictar.screens.modesslide;

import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.repository.LocalData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ModesSliderPresenter implements ModesSliderContract.UserActionsListener {
    /**
     * Returned by getCurrentModePos when no item carries the value; the fragment checks it before
     * scrolling.
     */
    public static final int ERROR_INT = -1;
    private ModesSliderContract.View view;
    private CameraActionsManager cameraActionsManager;
    private LocalData prefs;

    @Inject
    ModesSliderPresenter(ModesSliderContract.View view, CameraActionsManager cameraActionsManager, LocalData prefs) {
        this.view = view;
        this.cameraActionsManager = cameraActionsManager;
        this.prefs = prefs;
    }

    @Override
    public List<SideScrollItem> getModesList() {
        // Items keep the order of the stored codes; each item keeps its code as a string in its
        // value, which the fragment parses back with Integer.parseInt.
        List<SideScrollItem> modesList = new ArrayList<>();

        // Leading spacer, built with null label and value and true in the fifth argument, so the
        // real items start at index 1.
        modesList.add(new SideScrollItem(0, 0, null, null, true, null));
        for (Integer value : prefs.getProfileModeMap()) {
            // Codes with no case are skipped, and repeated codes add repeated items. For stored
            // codes 9, 1, 7 the list is spacer, intelligent auto, auto, video, spacer, of size 5.
            // Codes 7 and 21 both get the label "video".
            switch (value) {
                case 0:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_selfi, R.drawable.wheel_mode_selfi, "selfie", String.valueOf(0), false, null));
                    break;
                case 9:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_auto, R.drawable.wheel_mode_auto, "intelligent auto", String.valueOf(9), false, null));
                    break;
                case 8:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_filter, R.drawable.wheel_mode_filter, "filter", String.valueOf(8), false, null));
                    break;
                case 1:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_auto, R.drawable.wheel_mode_auto, "auto", String.valueOf(1), false, null));
                    break;
                case 7:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_video, R.drawable.wheel_mode_video, "video", String.valueOf(7), false, null));
                    break;
                case 2:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_iso, R.drawable.wheel_mode_iso, "iso", String.valueOf(2), false, null));
                    break;
                case 3:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_shutter, R.drawable.wheel_mode_shutter, "shutter", String.valueOf(3), false, null));
                    break;
                case 4:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_manual, R.drawable.wheel_mode_manual, "manual", String.valueOf(4), false, null));
                    break;
                case 6:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_macro, R.drawable.wheel_mode_macro, "macro", String.valueOf(6), false, null));
                    break;
                case 5:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_sport, R.drawable.wheel_mode_sport, "sport", String.valueOf(5), false, null));
                    break;
                case 21:
                    modesList.add(new SideScrollItem(R.drawable.wheel_mode_video, R.drawable.wheel_mode_video, "video", String.valueOf(21), false, null));
                    break;


                case 18:
                    modesList.add(new SideScrollItem(R.drawable.combined_shape_copy, R.drawable.combined_shape_copy, "outline", String.valueOf(18), false,null));
                    break;
                case 20:
                    modesList.add(new SideScrollItem(R.drawable.modeloopsmall, R.drawable.modeloopsmall, "loop", String.valueOf(20), false,null));
                    break;
                case 19:
                    modesList.add(new SideScrollItem(R.drawable.modebommerangsmall, R.drawable.modebommerangsmall, "boomerang", String.valueOf(19), false,null));
                    break;
                case 17:
                    modesList.add(new SideScrollItem(R.drawable.retromodesmall, R.drawable.retromodesmall, "retro", String.valueOf(17), false,null));
                    break;
                case 15:
                    modesList.add(new SideScrollItem(R.drawable.foodmodesmall, R.drawable.foodmodesmall, "food", String.valueOf(15), false,null));
                    break;
                case 10:
                    modesList.add(new SideScrollItem(R.drawable.pacifermode, R.drawable.pacifermode, "baby", String.valueOf(10), false,null));
                    break;
                case 16:
                    modesList.add(new SideScrollItem(R.drawable.landscapemodesmall, R.drawable.landscapemodesmall, "landscape", String.valueOf(16), false,null));
                    break;
                case 12:
                    modesList.add(new SideScrollItem(R.drawable.snowmode, R.drawable.snowmode, "snow", String.valueOf(12), false,null));
                    break;
                case 13:
                    modesList.add(new SideScrollItem(R.drawable.beachmode, R.drawable.beachmode, "beach", String.valueOf(13), false,null));
                    break;
                case 14:
                    modesList.add(new SideScrollItem(R.drawable.tanmode, R.drawable.tanmode, "tan", String.valueOf(14), false,null));
                    break;
                case 11:
                    modesList.add(new SideScrollItem(R.drawable.partymode, R.drawable.partymode, "party", String.valueOf(11), false,null));
                    break;
            }
        }

        // Trailing spacer; its index, size - 1, is the upper limit of the fragment's forward
        // steps.
        modesList.add(new SideScrollItem(0, 0, null, null, true,null));
        return modesList;
    }

    @Override
    public int getCurrentModePos(int value) {
        // Rebuilds the list instead of caching it, so the result follows the currently stored
        // codes.
        List<SideScrollItem> modesList = getModesList();
        for (int i = 0; i < modesList.size(); i++) {
            // The null check skips both spacers, and the first match wins: with codes 9, 1, 7 the
            // value 1 gives 2, and the value 4 gives ERROR_INT.
            if (modesList.get(i).getValue() != null && Objects.equals(modesList.get(i).getValue(), String.valueOf(value)))
                return i;
        }
        return ERROR_INT;
    }

    @Override
    public void onModeSelected(int value) {
        // Passes the value through as given; the fragment sends the parsed value of the clamped
        // item.
        cameraActionsManager.changeMode(value);
    }
}
