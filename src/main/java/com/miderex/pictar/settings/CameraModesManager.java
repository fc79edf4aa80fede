/*
 * Builds the settings menus that a camera screen shows for each shooting mode, and passes through
 * reads and writes of persisted per-mode settings. Each private builder returns a ModeOptionModel
 * made of an icon pair, a localized title, a list of SettingsScrollItem entries and a picker. Each
 * entry carries an action that pairs the shared UserSettingsModel with a numeric code.
 * getModeOptions builds every model, then picks a subset by mode index and puts the mode-switcher
 * entry first. setUserSettingModel must run before getModeOptions, because each action and picker
 * captures whatever the settings field holds at the moment it is built.
 */
package com.miderex.pictar.settings;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.actions.settings.ChangeAspectRatioSettingAction;
import com.miderex.pictar.actions.settings.ChangeFaceDetectionSettingAction;
import com.miderex.pictar.actions.settings.ChangeFilterSettingAction;
import com.miderex.pictar.actions.settings.ChangeFlashSettingAction;
import com.miderex.pictar.actions.settings.ChangeFocusSettingAction;
import com.miderex.pictar.actions.settings.ChangeFpsSettingAction;
import com.miderex.pictar.actions.settings.ChangeGridSettingAction;
import com.miderex.pictar.actions.settings.ChangeHdrSettingAction;
import com.miderex.pictar.actions.settings.ChangeHistogramSettingAction;
import com.miderex.pictar.actions.settings.ChangeHorizonSettingAction;
import com.miderex.pictar.actions.settings.ChangeImageFormatSettingAction;
import com.miderex.pictar.actions.settings.ChangeModeAction;
import com.miderex.pictar.actions.settings.ChangeStabilizationSettingAction;
import com.miderex.pictar.actions.settings.ChangeTimerSettingAction;
import com.miderex.pictar.actions.settings.ChangeVideoResolutionSettingAction;
import com.miderex.pictar.actions.settings.ChangeWhiteBalance;
import com.miderex.pictar.actions.settings.ChangeZoomSpeedSettingAction;
import com.miderex.pictar.model.ModeOptionModel;
import com.miderex.pictar.model.PhysicalButtonActionsMapHolder;
import com.miderex.pictar.model.SettingsScrollItem;
import com.miderex.pictar.model.SliderActionsMapHolder;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CameraModesManager implements ModesManager {

    /**
     * Device-capability source (zoom blocking, 1X1 and raw support) and store of per-mode button
     * and slider allocations. It is package-private, unlike the other fields, and it is also
     * handed to the resolution, fps and stabilization actions, the only actions here that receive
     * it.
     */
    LocalData prefs;

    /**
     * Shared settings object that every action and picker is built around. It stays null until
     * setUserSettingModel is called. Models built earlier keep the reference they captured, so
     * swapping the object later does not affect lists that were already returned; callers must
     * call getModeOptions again.
     */
    private UserSettingsModel settings;

    /**
     * Used only to resolve string resources for titles and labels, so menus follow the device
     * locale at build time.
     */
    private Context context;

    @Inject
    public CameraModesManager(LocalData prefs, Context context) {
        this.prefs = prefs;
        this.context = context;
    }

    /**
     * Returns a new list on each call. The mode-switcher model comes first, then the mode's own
     * options in the order passed to setOptions. For example, mode 10 yields five models: mode
     * switcher, flash, aspect ratio, timer, face detection. An index outside 0 to 21 matches no
     * case and returns an empty list, with no mode switcher either.
     */
    @Override
    public List<ModeOptionModel> getModeOptions(int mode) {
        List<ModeOptionModel> list = new ArrayList<>();

        // Every model is built before the switch, whatever the mode. So each call resolves every
        // string and queries prefs for zoom blocking, 1X1 support and raw support, even when the
        // chosen mode does not show those options.
        ModeOptionModel flashOpt = getFlashModeOptionModel();
        ModeOptionModel whiteBalanceOpt = getWhiteBalanceOptionModel();
        ModeOptionModel aspectRatioOpt = getAspectRatioOptionModel();
        ModeOptionModel getTimerOpt = getTimerOptionModel();
        ModeOptionModel gridOpt = getGridOptionModel();
        ModeOptionModel histogramOpt = getHistogramOptionModel();
        ModeOptionModel horizonOpt = getHorizonOptionModel();
        ModeOptionModel stabilizationOpt = getStabilizationOptionModel();
        getHdrOptionModel();
        ModeOptionModel imageFormatOpt = getImageFormatOptionModel();
        ModeOptionModel focusOpt = getFocusOptionModel();
        ModeOptionModel filterOpt = getFilterOptionModel();
        ModeOptionModel zoomOpt = getZoomOptionModel();
        ModeOptionModel fpsOpt = getFpsOptionModel();
        ModeOptionModel resolutionOpt = getResolutionOptionModel();
        ModeOptionModel faceDetOpt = getFaceDetectionOptionModel();

        // Case numbers match the codes given to ChangeModeAction in getModesOption, so choosing
        // switcher entry N leads to case N on the next build. Flash and timer appear in every case
        // from 0 to 21.
        switch (mode){
            case 0: // selfie
                // The icon pair passed here becomes the switcher's own icon, so the menu shows the
                // current mode's picture rather than a fixed one.
                list.add(getModesOption(R.drawable.selfie_mode_icon, R.drawable.selfie_mode_blue_icon));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        histogramOpt,
                        horizonOpt,
                        faceDetOpt,
                        filterOpt,
                        zoomOpt
                );
                break;
            case 1: // auto
                list.add(getModesOption(R.drawable.auto_mode_icon, R.drawable.auto_mode_blue_icon));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        histogramOpt,
                        horizonOpt,
                        imageFormatOpt,
                        faceDetOpt,
                        filterOpt,
                        zoomOpt
                );
                break;
            case 2: // iso
                // Cases 2 and 3 add the same ten options in the same order; only the switcher icon
                // differs. Both put white balance ahead of flash.
                list.add(getModesOption(R.drawable.iso_mode_icon, R.drawable.iso_mode_blue_icon));
                setOptions(list,
                        whiteBalanceOpt,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        gridOpt,
                        histogramOpt,
                        horizonOpt,
                        imageFormatOpt,
                        filterOpt,
                        zoomOpt
                );
                break;
            case 3: // shutter
                list.add(getModesOption(R.drawable.shutter_mode_icon, R.drawable.shutter_mode_blue_icon));
                setOptions(list,
                        whiteBalanceOpt,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        gridOpt,
                        histogramOpt,
                        horizonOpt,
                        imageFormatOpt,
                        filterOpt,
                        zoomOpt
                );
                break;
            case 4: // manual
                // Manual is the only photo mode here that exposes focus. It is placed between
                // image format and filter.
                list.add(getModesOption(R.drawable.manual_mode_icon, R.drawable.manual_mode_blue_icon));
                setOptions(list,
                        whiteBalanceOpt,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        gridOpt,
                        histogramOpt,
                        horizonOpt,
                        imageFormatOpt,
                        focusOpt,
                        filterOpt,
                        zoomOpt
                );
                break;
            case 5: // sport
                list.add(getModesOption(R.drawable.sport_mode_icon, R.drawable.sport_mode_blue_icon));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        histogramOpt,
                        horizonOpt,
                        faceDetOpt,
                        filterOpt,
                        zoomOpt
                );
                break;
            case 6: // macro
                list.add(getModesOption(R.drawable.macro_mode_icon, R.drawable.macro_mode_blue_icon));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        histogramOpt,
                        horizonOpt,
                        imageFormatOpt,
                        filterOpt,
                        zoomOpt
                );
                break;
            case 7: // video
                // Video drops aspect ratio, histogram, image format and face detection. It adds
                // focus, fps, resolution and stabilization after zoom, and these three video-only
                // models appear in no photo mode.
                list.add(getModesOption(R.drawable.video_mode_icon, R.drawable.video_mode_blue_icon));
                setOptions(list,
                        whiteBalanceOpt,
                        flashOpt,
                        getTimerOpt,
                        gridOpt,
                        horizonOpt,
                        filterOpt,
                        zoomOpt,
                        focusOpt,
                        fpsOpt,
                        resolutionOpt,
                        stabilizationOpt
                );
                break;
            case 8: // filters
                // The filters mode omits the filter toggle itself, along with histogram, so only
                // five options follow the switcher.
                list.add(getModesOption(R.drawable.filter_mode_icon, R.drawable.filter_mode_blue_icon));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        horizonOpt,
                        zoomOpt
                );
                break;
            case 9: // intelligent auto
                // Same option list and same switcher icons as case 1, so the two modes differ only
                // in the code their switcher entry carries.
                list.add(getModesOption(R.drawable.auto_mode_icon, R.drawable.auto_mode_blue_icon));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        histogramOpt,
                        horizonOpt,
                        imageFormatOpt,
                        faceDetOpt,
                        filterOpt,
                        zoomOpt
                );
                break;
            case 10: // baby
                list.add(getModesOption(R.drawable.pacifer_copy, R.drawable.pacifer));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        faceDetOpt
                );
                break;
            case 11: // party
                list.add(getModesOption(R.drawable.party_copy, R.drawable.party));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        faceDetOpt
                );
                break;
            case 12: // snow
                list.add(getModesOption(R.drawable.snow_copy, R.drawable.snow));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        imageFormatOpt,
                        faceDetOpt
                );
                break;
            case 13: // beach
                list.add(getModesOption(R.drawable.beach_copy, R.drawable.beach));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        imageFormatOpt,
                        faceDetOpt
                );
                break;
            case 14: // tan
                list.add(getModesOption(R.drawable.tan_copy, R.drawable.tan));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        faceDetOpt
                );
                break;
            case 15: // food
                list.add(getModesOption(R.drawable.food_copy_2, R.drawable.foodblue_copy));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        faceDetOpt
                );
                break;
            case 16: // landscape
                list.add(getModesOption(R.drawable.snow_copy, R.drawable.snow));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt,
                        imageFormatOpt
                );
                break;
            case 17: // retro
                list.add(getModesOption(R.drawable.snow_copy, R.drawable.snow));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt
                );
                break;
            case 18: // drawing
                list.add(getModesOption(R.drawable.snow_copy, R.drawable.snow));
                setOptions(list,
                        flashOpt,
                        aspectRatioOpt,
                        getTimerOpt
                );
                break;
            case 19: // boomerang
                // Cases 19 and 20 share the video icons and a three-option list: white balance,
                // flash and timer, with no aspect ratio.
                list.add(getModesOption(R.drawable.video_mode_icon, R.drawable.video_mode_blue_icon));
                setOptions(list,
                        whiteBalanceOpt,
                        flashOpt,
                        getTimerOpt
                );
                break;
            case 20: // loop
                list.add(getModesOption(R.drawable.video_mode_icon, R.drawable.video_mode_blue_icon));
                setOptions(list,
                        whiteBalanceOpt,
                        flashOpt,
                        getTimerOpt
                );
                break;
            case 21: // second video entry
                // Like case 7, but without grid, horizon and focus; it keeps fps, resolution and
                // stabilization.
                list.add(getModesOption(R.drawable.video_mode_icon, R.drawable.video_mode_blue_icon));
                setOptions(list,
                        whiteBalanceOpt,
                        flashOpt,
                        getTimerOpt,
                        filterOpt,
                        zoomOpt,
                        fpsOpt,
                        resolutionOpt,
                        stabilizationOpt
                );
                break;
        }

        // Callers receive the list itself, so any change they make to it affects only that call's
        // result.
        return list;
    }

    /**
     * Six speed items whose codes 1 to 6 equal the numbers in their labels. The text-only items
     * pass -1 for both drawable arguments, and only the first and last labels say slow and fast.
     */
    private ModeOptionModel getZoomOptionModel() {
        return new ModeOptionModel(R.drawable.zoom_speed_white, R.drawable.zoom_speed, context.getString(R.string.zoom),
                Arrays.asList(
                        new SettingsScrollItem<>("1 (slow)", true, -1, -1, new ChangeZoomSpeedSettingAction(settings, 1)),
                        new SettingsScrollItem<>("2", true, -1, -1, new ChangeZoomSpeedSettingAction(settings, 2)),
                        new SettingsScrollItem<>("3", true, -1, -1, new ChangeZoomSpeedSettingAction(settings, 3)),
                        new SettingsScrollItem<>("4", true, -1, -1, new ChangeZoomSpeedSettingAction(settings, 4)),
                        new SettingsScrollItem<>("5", true, -1, -1, new ChangeZoomSpeedSettingAction(settings, 5)),
                        new SettingsScrollItem<>("6 (fast)", true, -1, -1, new ChangeZoomSpeedSettingAction(settings, 6))
                ),
                new SettingsZoomSpeedPicker(settings)
        );
    }

    /**
     * Codes 1 to 4 follow the label order SD, HD, FULL HD, 4K; the action receives a position
     * code, not a pixel size. The action also gets prefs, unlike most setting actions here.
     */
    private ModeOptionModel getResolutionOptionModel() {
        return new ModeOptionModel(R.drawable.zoom_speed_white, R.drawable.zoom_speed, context.getString(R.string.resolution),
                Arrays.asList(
                        new SettingsScrollItem<>("SD", true, -1, -1, new ChangeVideoResolutionSettingAction(settings, 1, prefs)),
                        new SettingsScrollItem<>("HD", true, -1, -1, new ChangeVideoResolutionSettingAction(settings, 2, prefs)),
                        new SettingsScrollItem<>("FULL HD", true, -1, -1, new ChangeVideoResolutionSettingAction(settings, 3, prefs)),
                        new SettingsScrollItem<>("4K", true, -1, -1, new ChangeVideoResolutionSettingAction(settings, 4, prefs))
                ),
                new SettingsVideoResolutionPicker(settings)
        );
    }

    /**
     * The code is the item's position, not the frame rate. For example, "30" carries code 3 and
     * "60" carries code 5, so any code-to-rate lookup must keep this order.
     */
    private ModeOptionModel getFpsOptionModel() {
        return new ModeOptionModel(R.drawable.zoom_speed_white, R.drawable.zoom_speed, context.getString(R.string.fps),
                Arrays.asList(
                        new SettingsScrollItem<>("24", true, -1, -1, new ChangeFpsSettingAction(settings, 1, prefs)),
                        new SettingsScrollItem<>("25", true, -1, -1, new ChangeFpsSettingAction(settings, 2, prefs)),
                        new SettingsScrollItem<>("30", true, -1, -1, new ChangeFpsSettingAction(settings, 3, prefs)),
                        new SettingsScrollItem<>("50", true, -1, -1, new ChangeFpsSettingAction(settings, 4, prefs)),
                        new SettingsScrollItem<>("60", true, -1, -1, new ChangeFpsSettingAction(settings, 5, prefs))
                ),
                new SettingsFpsPicker(settings)
        );
    }

    /**
     * Stores the reference only; nothing is rebuilt. Every builder reads this field, so the order
     * is set, then getModeOptions.
     */
    @Override
    public void setUserSettingModel(UserSettingsModel settings) {
        this.settings = settings;
    }
    /**
     * Reads the stored settings for the given mode index from prefs and returns its
     * physical-button action map; each call reads again instead of caching.
     */
    @Override
    public PhysicalButtonActionsMapHolder getModePhysicalButtonsAllocation(int mode) {
        return prefs.getModeSettings(mode).getPhysicalButtonsActions();
    }

    /**
     * Same lookup as the button allocation, but returns the slider action map for the mode.
     */
    @Override
    public SliderActionsMapHolder getModeSideScrollAllocation(int mode) {
        return prefs.getModeSettings(mode).getSliderActions();
    }

    /**
     * Delegates persistence to prefs. It does not replace the settings field, so later-built
     * actions still use whatever setUserSettingModel stored.
     */
    @Override
    public void saveSettings(UserSettingsModel model) {
        prefs.saveUserSettings(model);
    }


    /**
     * Flash is the only setting here whose codes start at 0: OFF 0, AUTO 1, ON 2, TORCH 3. Labels
     * are fixed English text, and each item has a normal and a selected icon.
     */
    private ModeOptionModel getFlashModeOptionModel() {
        return new ModeOptionModel(R.drawable.flash, R.drawable.flash_blue, context.getString(R.string.flash),
                Arrays.asList(
                        new SettingsScrollItem<>("OFF", false, R.drawable.flash_mode_off_icon, R.drawable.flash_off_blue_icon, new ChangeFlashSettingAction(settings, 0)),
                        new SettingsScrollItem<>("AUTO", false, R.drawable.flash_auto, R.drawable.flash_auto_blue, new ChangeFlashSettingAction(settings, 1)),
                        new SettingsScrollItem<>("ON", false, R.drawable.flash_on, R.drawable.flash_on_blue, new ChangeFlashSettingAction(settings, 2)),
                        new SettingsScrollItem<>("TORCH", false, R.drawable.flash_torch, R.drawable.flash_torch_blue, new ChangeFlashSettingAction(settings, 3))
                ),
                new SettingsFlashPicker(settings)
        );
    }

    /**
     * Six localized, icon-backed entries with codes 1 to 6 in label order: auto 1, shade 2, sunny
     * 3, incandescent 4, cloudy 5, fluorescent 6.
     */
    private ModeOptionModel getWhiteBalanceOptionModel() {
        return new ModeOptionModel(R.drawable.white_balance_icon, R.drawable.white_balance_blue_icon, context.getString(R.string.wb),
                Arrays.asList(
                        new SettingsScrollItem<>(context.getString(R.string.auto), false, R.drawable.white_balance_auto_mode_icon, R.drawable.white_balance_auto_mode_blue_icon, new ChangeWhiteBalance(settings, 1)),
                        new SettingsScrollItem<>(context.getString(R.string.shade), false, R.drawable.white_balance_shade_mode_icon, R.drawable.white_balance_shade_mode_blue_icon, new ChangeWhiteBalance(settings, 2)),
                        new SettingsScrollItem<>(context.getString(R.string.sunny), false, R.drawable.white_balance_sunny_mode_icon, R.drawable.white_balance_sunny_mode_blue_icon, new ChangeWhiteBalance(settings, 3)),
                        new SettingsScrollItem<>(context.getString(R.string.incandescent), false, R.drawable.white_balance_light_mode_icon, R.drawable.white_balance_light_mode_blue_icon, new ChangeWhiteBalance(settings, 4)),
                        new SettingsScrollItem<>(context.getString(R.string.cloudy), false, R.drawable.white_balance_cloudy_mode_icon, R.drawable.white_balance_cloudy_mode_blue_icon, new ChangeWhiteBalance(settings, 5)),
                        new SettingsScrollItem<>(context.getString(R.string.fluorescent), false, R.drawable.white_balance_florecent_mode_icon, R.drawable.white_balance_florecent_mode_blue_icon, new ChangeWhiteBalance(settings, 6))
                ),
                new SettingsWhiteBalancePicker(settings)
        );
    }

    /**
     * Only the item list varies with device capabilities; the icons, title and picker are the same
     * in every case.
     */
    private ModeOptionModel getAspectRatioOptionModel() {
        return new ModeOptionModel(R.drawable.aspect_ratio_icon, R.drawable.aspect_ration_blue_icon, context.getString(R.string.aspect_ratio),
                createAspectRatioOptionList(),
                new SettingsAspectRatioPicker(settings)
        );
    }

    /**
     * When prefs reports zoom as blocked, the menu offers only 3X4 with code 1, whatever 1X1
     * support says. Otherwise the capability-dependent list is used.
     */
    private List<SettingsScrollItem> createAspectRatioOptionList() {
        if (!prefs.isZoomBlocked()) {
            return getAspectRatioList();
        } else {
            // The singleton list is immutable and has one element, so the picker has just one
            // choice to show.
            return Collections.singletonList(
                    new SettingsScrollItem<>("3X4", true, -1, -1, new ChangeAspectRatioSettingAction(settings, 1))
            );
        }
    }

    /**
     * 1X1 is appended only when supported, and its code is 3. 3X4 keeps code 1 and 16X9 keeps code
     * 2 in both variants, so a stored code means the same ratio on every device.
     */
    private List<SettingsScrollItem> getAspectRatioList() {
        if (prefs.is1X1Supported()) {
            return Arrays.asList(
                    new SettingsScrollItem<>("3X4", true, -1, -1, new ChangeAspectRatioSettingAction(settings, 1)),
                    new SettingsScrollItem<>("16X9", true, -1, -1, new ChangeAspectRatioSettingAction(settings, 2)),
                    new SettingsScrollItem<>("1X1", true, -1, -1, new ChangeAspectRatioSettingAction(settings, 3))
            );
        } else {
            return Arrays.asList(
                    new SettingsScrollItem<>("3X4", true, -1, -1, new ChangeAspectRatioSettingAction(settings, 1)),
                    new SettingsScrollItem<>("16X9", true, -1, -1, new ChangeAspectRatioSettingAction(settings, 2))
            );
        }
    }

    /**
     * Icon-only entries with null labels, in the order off, 3, 5, 10 and 15 going by drawable
     * names. Codes are positions 1 to 5, so for example the timer_10 item carries 4, not 10.
     */
    private ModeOptionModel getTimerOptionModel() {
        return new ModeOptionModel(R.drawable.setting_timer_icon, R.drawable.setting_timer_blue_icon, context.getString(R.string.timer),
                Arrays.asList(
                        new SettingsScrollItem<>(null, false, R.drawable.timer_off, R.drawable.timer_off_blue, new ChangeTimerSettingAction(settings, 1)),
                        new SettingsScrollItem<>(null, false, R.drawable.timer_3, R.drawable.timer_3_blue, new ChangeTimerSettingAction(settings, 2)),
                        new SettingsScrollItem<>(null, false, R.drawable.timer_5, R.drawable.timer_5_blue, new ChangeTimerSettingAction(settings, 3)),
                        new SettingsScrollItem<>(null, false, R.drawable.timer_10, R.drawable.timer_10_blue, new ChangeTimerSettingAction(settings, 4)),
                        new SettingsScrollItem<>(null, false, R.drawable.timer_15, R.drawable.timer_15_blue, new ChangeTimerSettingAction(settings, 5))
                ),
                new SettingsTimerOptionsPicker(settings)
        );
    }

    /**
     * On/off settings in this class use 1 for on and 2 for off rather than 1 and 0. The same
     * pairing holds for histogram, horizon, stabilization, HDR, filter and face detection.
     */
    private ModeOptionModel getGridOptionModel() {
        return new ModeOptionModel(R.drawable.grid, R.drawable.grid_blue, context.getString(R.string.grid),
                Arrays.asList(
                        new SettingsScrollItem<>(context.getString(R.string.on), true, -1, -1, new ChangeGridSettingAction(settings, 1)),
                        new SettingsScrollItem<>(context.getString(R.string.off), true, -1, -1, new ChangeGridSettingAction(settings, 2))
                ),
                new SettingsGridPicker(settings)
        );
    }

    /**
     * Localized on/off pair with codes 1 and 2, plus a histogram picker over the same settings.
     */
    private ModeOptionModel getHistogramOptionModel() {
        return new ModeOptionModel(R.drawable.histogram_icon, R.drawable.histogram_blue_icon, context.getString(R.string.histogram),
                Arrays.asList(
                        new SettingsScrollItem<>(context.getString(R.string.on), true, -1, -1, new ChangeHistogramSettingAction(settings, 1)),
                        new SettingsScrollItem<>(context.getString(R.string.off), true, -1, -1, new ChangeHistogramSettingAction(settings, 2))
                ),
                new SettingsHistogramPicker(settings)
        );
    }

    /**
     * Localized on/off pair with codes 1 and 2 for the horizon setting.
     */
    private ModeOptionModel getHorizonOptionModel() {
        return new ModeOptionModel(R.drawable.horizon_icon, R.drawable.horizon_blue_icon, context.getString(R.string.horizon),
                Arrays.asList(
                        new SettingsScrollItem<>(context.getString(R.string.on), true, -1, -1, new ChangeHorizonSettingAction(settings, 1)),
                        new SettingsScrollItem<>(context.getString(R.string.off), true, -1, -1, new ChangeHorizonSettingAction(settings, 2))
                ),
                new SettingsHorizonPicker(settings)
        );
    }

    /**
     * On/off pair with codes 1 and 2; like resolution and fps, its actions also receive prefs.
     */
    private ModeOptionModel getStabilizationOptionModel() {
        return new ModeOptionModel(R.drawable.zoom_speed_white, R.drawable.zoom_speed, context.getString(R.string.stabilization),
                Arrays.asList(
                        new SettingsScrollItem<>(context.getString(R.string.on), true, -1, -1, new ChangeStabilizationSettingAction(settings, 1, prefs)),
                        new SettingsScrollItem<>(context.getString(R.string.off), true, -1, -1, new ChangeStabilizationSettingAction(settings, 2, prefs))
                ),
                new SettingsStabilizationPicker(settings)
        );
    }

    /**
     * Localized on/off pair with codes 1 and 2, built with an HDR picker over the shared settings.
     */
    private ModeOptionModel getHdrOptionModel() {
        return new ModeOptionModel(R.drawable.hdr_icon, R.drawable.hdr_blue_icon, context.getString(R.string.hdr),
                Arrays.asList(
                        new SettingsScrollItem<>(context.getString(R.string.on), true, -1, -1, new ChangeHdrSettingAction(settings, 1)),
                        new SettingsScrollItem<>(context.getString(R.string.off), true, -1, -1, new ChangeHdrSettingAction(settings, 2))
                ),
                new SettingsHdrPicker(settings)
        );
    }

    /**
     * The item list depends on raw support reported by prefs; the picker is the same either way.
     */
    private ModeOptionModel getImageFormatOptionModel() {
        return new ModeOptionModel(R.drawable.image_format_icon, R.drawable.image_format_blue_icon, context.getString(R.string.format),
                getFormatScrollItems(),
                new SettingsImageFormatPicker(settings)
        );
    }

    /**
     * With raw support, Jpeg is code 1 and Raw is code 2; without it, only Jpeg with code 1 is
     * offered. So code 1 always means Jpeg, and code 2 appears only on devices that report raw.
     */
    private List<SettingsScrollItem> getFormatScrollItems() {
        if (prefs.isRawFormatSupported()) {
            return Arrays.asList(
                    new SettingsScrollItem<>("Jpeg", true, -1, -1, new ChangeImageFormatSettingAction(settings, 1)),
                    new SettingsScrollItem<>("Raw", true, -1, -1, new ChangeImageFormatSettingAction(settings, 2))
            );
        } else {
            return Collections.singletonList(
                    new SettingsScrollItem<>("Jpeg", true, -1, -1, new ChangeImageFormatSettingAction(settings, 1))
            );
        }

    }

    /**
     * Auto is code 1 and manual is code 2. Labels resolve through getResources().getString, which
     * gives the same result as context.getString used elsewhere.
     */
    private ModeOptionModel getFocusOptionModel() {
        return new ModeOptionModel(R.drawable.focus, R.drawable.focus_blue_empty, context.getString(R.string.focus),
                Arrays.asList(
                        new SettingsScrollItem<>(context.getResources().getString(R.string.auto), true, -1, -1, new ChangeFocusSettingAction(settings, 1)),
                        new SettingsScrollItem<>(context.getResources().getString(R.string.manual), true, -1, -1, new ChangeFocusSettingAction(settings, 2))
                ),
                new SettingsFocusPicker(settings)
        );
    }

    /**
     * Fixed English "On" and "Off" labels rather than the localized on/off strings, with codes 1
     * and 2.
     */
    private ModeOptionModel getFilterOptionModel() {
        return new ModeOptionModel(R.drawable.filter, R.drawable.filter_blue, context.getString(R.string.filters_option),
                Arrays.asList(
                        new SettingsScrollItem<>("On", true, -1, -1, new ChangeFilterSettingAction(settings, 1)),
                        new SettingsScrollItem<>("Off", true, -1, -1, new ChangeFilterSettingAction(settings, 2))
                ),
                new SettingsFilterPicker(settings)
        );
    }

    /**
     * Localized on/off pair with codes 1 and 2.
     */
    private ModeOptionModel getFaceDetectionOptionModel() {
        return new ModeOptionModel(R.drawable.face_detection_icon, R.drawable.face_detection_blue_icon, context.getString(R.string.face_detection),
                Arrays.asList(
                        new SettingsScrollItem<>(context.getString(R.string.on), true, -1, -1, new ChangeFaceDetectionSettingAction(settings, 1)),
                        new SettingsScrollItem<>(context.getString(R.string.off), true, -1, -1, new ChangeFaceDetectionSettingAction(settings, 2))
                ),
                new SettingsFaceDetectionPicker(settings)
        );
    }

    /**
     * The two icon arguments set the switcher's own appearance; the 22 entries are fixed. Each
     * entry's code equals its position, 0 to 21, and matches the cases in getModeOptions. Entries
     * 7 and 21 share the video label and icons, but their codes differ. ChangeModeAction takes the
     * code first and the settings second, the reverse of the other actions.
     */
    private ModeOptionModel getModesOption(int imageRes, int selectedImageRes) {
        return new ModeOptionModel(imageRes, selectedImageRes, context.getString(R.string.mode),
                Arrays.asList(
                        new SettingsScrollItem<>(context.getString(R.string.selfie), true, R.drawable.selfie_mode_icon, R.drawable.selfie_mode_blue_icon, new ChangeModeAction(0, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.auto), true, R.drawable.auto_mode_icon, R.drawable.auto_mode_blue_icon, new ChangeModeAction(1, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.iso_mode), true, R.drawable.iso_mode_icon, R.drawable.iso_mode_blue_icon, new ChangeModeAction(2, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.shutter_mode), true, R.drawable.shutter_mode_icon, R.drawable.shutter_mode_blue_icon, new ChangeModeAction(3, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.manual), true, R.drawable.manual_mode_icon, R.drawable.manual_mode_blue_icon, new ChangeModeAction(4, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.sport_mode), true, R.drawable.sport_mode_icon, R.drawable.sport_mode_blue_icon, new ChangeModeAction(5, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.macro), true, R.drawable.macro_mode_icon, R.drawable.macro_mode_blue_icon, new ChangeModeAction(6, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.video), true, R.drawable.video_mode_icon, R.drawable.video_mode_blue_icon, new ChangeModeAction(7, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.filters), true, R.drawable.filter_mode_icon, R.drawable.filter_mode_blue_icon, new ChangeModeAction(8, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.intelligent_auto), true, R.drawable.auto_mode_icon, R.drawable.auto_mode_blue_icon, new ChangeModeAction(9, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.baby), true, R.drawable.pacifer_copy, R.drawable.pacifer, new ChangeModeAction(10, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.party), true, R.drawable.party_copy, R.drawable.party, new ChangeModeAction(11, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.snow), true, R.drawable.snow_copy, R.drawable.snow, new ChangeModeAction(12, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.beach), true, R.drawable.beach_copy, R.drawable.beach, new ChangeModeAction(13, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.tan), true, R.drawable.tan_copy, R.drawable.tan, new ChangeModeAction(14, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.food), true, R.drawable.foodcoopysettings, R.drawable.foodbluesettings, new ChangeModeAction(15, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.landscape), true, R.drawable.lanscapecopysettings, R.drawable.lanscape_bluesettings, new ChangeModeAction(16, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.retro), true, R.drawable.retrocopysettings, R.drawable.rero_bluesettings, new ChangeModeAction(17, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.drawing), true, R.drawable.wcopysettings, R.drawable.w_bluesettings, new ChangeModeAction(18, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.boomerang), true, R.drawable.boomerangcopysettings, R.drawable.boomerangiconbluesettings, new ChangeModeAction(19, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.loop), true, R.drawable.loopcopysettings, R.drawable.loopiconbluesettings, new ChangeModeAction(20, settings)),
                        new SettingsScrollItem<>(context.getString(R.string.video), true, R.drawable.video_mode_icon, R.drawable.video_mode_blue_icon, new ChangeModeAction(21, settings))
                ),
                new SettingsModePicker(settings)
        );
    }

    /**
     * Appends the options in argument order, after the switcher entry already in the list, so the
     * argument order here sets the order the menu shows.
     */
    private void setOptions(List<ModeOptionModel> list, ModeOptionModel... options){
        Collections.addAll(list, options);
    }
}
