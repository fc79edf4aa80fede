/*
 * Builds the list of setting entries shown for a camera mode. getModesPropertiesList first reads
 * the image format mode from LocalData into a field, then picks one private builder by mode
 * number. Each builder creates fresh property objects from the shared prefs and context, and adds
 * them in display order. The first entry is always a ModeProperty carrying that mode number.
 * Aspect ratio is added only when the format mode is 1, except in the two video lists, which never
 * check it. Filters in two lists are further gated by the user profile through
 * setFiltersByProfile.
 */
package com.miderex.pictar.screens.settings.properties;

import android.content.Context;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.properties.selectables.AspectRatioProperty;
import com.miderex.pictar.screens.settings.properties.selectables.BaseProperty;
import com.miderex.pictar.screens.settings.properties.selectables.FaceDetectionProperty;
import com.miderex.pictar.screens.settings.properties.selectables.FiltersProperty;
import com.miderex.pictar.screens.settings.properties.selectables.FlashProperty;
import com.miderex.pictar.screens.settings.properties.selectables.FocusProperty;
import com.miderex.pictar.screens.settings.properties.selectables.FormatProperty;
import com.miderex.pictar.screens.settings.properties.selectables.GridProperty;
import com.miderex.pictar.screens.settings.properties.selectables.HistogramProperty;
import com.miderex.pictar.screens.settings.properties.selectables.HorizonProperty;
import com.miderex.pictar.screens.settings.properties.selectables.ModeProperty;
import com.miderex.pictar.screens.settings.properties.selectables.TimerProperty;
import com.miderex.pictar.screens.settings.properties.selectables.WbProperty;
import com.miderex.pictar.screens.settings.properties.selectables.ZoomSpeedProperty;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ModesPropertiesMapper {

    /**
     * Handed unchanged to every property constructor, and also read directly for the image format
     * mode and the profile.
     */
    private LocalData prefs;
    private Context context;
    /**
     * Written at the start of every getModesPropertiesList call and read by the builders it then
     * calls, so its value always matches the preferences at the moment of that call; it is false
     * until the first call.
     */
    private boolean imageFormatAllowsForAspectRatio;

    /**
     * Only stores the two references and reads no preferences, so each list reflects LocalData at
     * build time rather than at injection time.
     */
    @Inject
    public ModesPropertiesMapper(LocalData prefs, Context context) {
        this.prefs = prefs;
        this.context = context;
    }

    /**
     * Returns a new list on every call, so the caller may keep or change it without affecting
     * later calls. For example, currentMode 4 with format mode 1 yields the manual list of 12
     * entries, and with any other format mode the same list has 11.
     */
    public List<SettingProperties> getModesPropertiesList(int currentMode) {

        // Must run before the switch, because every builder that offers aspect ratio reads this
        // field instead of asking prefs again. Only the exact value 1 enables it.
        imageFormatAllowsForAspectRatio = prefs.getCurrentImageFormatMode() == 1;

        // Case order has no effect: 21 is listed early and 5 to 7 later, but each number maps to
        // exactly one builder.
        switch (currentMode) {
            case 1:
                return getAutoList();
            case 2:
                return getIsoList();
            case 3:
                return getShutterList();
            case 4:
                return getManualList();
            case 8:
                return getFiltersList();
            case 9:
                return getIntelligentAutoList();
            case 21:
                return getVideoList();
            case 5:
                return getSportList();
            case 6:
                return getMacroList();
            case 7:
                return getVideoProList();
            case 10:
                return getBabyList();
            case 11:
                return getPartyList();
            case 12:
                return getSnowList();
            case 13:
                return getBeachList();
            case 14:
                return getTanList();
            case 15:
                return getFoodList();
            case 16:
                return getLandscapeList();
            case 17:
                return getRetroList();
            case 18:
                return getOutlineList();
            case 19:
                return getBoomerangList();
            case 20:
                return getLoopList();
            // Catches 0 and every number with no case, such as 22 or -1; all of them get the
            // selfie list, whose ModeProperty carries 0 whatever number was passed in.
            default:
                return getSelfieList();
        }
    }

    /**
     * Selfie entries in order: Mode, Flash, optional AspectRatio, Timer, Histogram, Horizon,
     * Filters, FaceDetection, ZoomSpeed, giving 8 entries, or 9 when aspect ratio is allowed.
     */
    private List<SettingProperties> getSelfieList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        // Every builder puts its ModeProperty first; the order of the add calls is the order of
        // the returned list.
        settingsList.add(new ModeProperty(prefs, context, 0));
        settingsList.add(new FlashProperty(prefs, context));

        // Aspect ratio always sits directly after Flash when present, so every later entry moves
        // down one position when format mode is 1.
        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new HistogramProperty(prefs, context));
        settingsList.add(new HorizonProperty(prefs, context));
        settingsList.add(new FiltersProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        return settingsList;
    }

    /**
     * Same entries and order as the selfie list; only the mode number passed to ModeProperty
     * differs.
     */
    private List<SettingProperties> getAutoList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 1));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new HistogramProperty(prefs, context));
        settingsList.add(new HorizonProperty(prefs, context));
        settingsList.add(new FiltersProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        return settingsList;
    }


    /**
     * Compared with auto, adds White balance after Mode, plus Grid and Format, and drops
     * FaceDetection. That gives 10 entries, or 11 with aspect ratio.
     */
    private List<SettingProperties> getIsoList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 2));
        settingsList.add(new WbProperty(prefs, context));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new GridProperty(prefs, context));
        settingsList.add(new HistogramProperty(prefs, context));
        settingsList.add(new HorizonProperty(prefs, context));
        settingsList.add(new FormatProperty(prefs, context));
        settingsList.add(new FiltersProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        return settingsList;
    }

    /**
     * Identical to the ISO list except for mode number 3.
     */
    private List<SettingProperties> getShutterList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 3));
        settingsList.add(new WbProperty(prefs, context));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new GridProperty(prefs, context));
        settingsList.add(new HistogramProperty(prefs, context));
        settingsList.add(new HorizonProperty(prefs, context));
        settingsList.add(new FormatProperty(prefs, context));
        settingsList.add(new FiltersProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        return settingsList;
    }

    /**
     * The ISO layout plus Focus between Format and Filters, giving 11 or 12 entries. No other list
     * here places Focus in this position.
     */
    private List<SettingProperties> getManualList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 4));
        settingsList.add(new WbProperty(prefs, context));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new GridProperty(prefs, context));
        settingsList.add(new HistogramProperty(prefs, context));
        settingsList.add(new HorizonProperty(prefs, context));
        settingsList.add(new FormatProperty(prefs, context));
        settingsList.add(new FocusProperty(prefs, context));
        settingsList.add(new FiltersProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        return settingsList;
    }

    /**
     * Has no FiltersProperty of its own and no Histogram. It has Mode, Flash, optional
     * AspectRatio, Timer, Horizon and ZoomSpeed, which is 5 or 6 entries.
     */
    private List<SettingProperties> getFiltersList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 8));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new HorizonProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        return settingsList;
    }

    /**
     * The only photo list whose filters depend on the profile. Profile 1 with format mode 0 gives
     * Mode, Flash, Timer, FaceDetection, which is 4 entries. Profile 0 with format mode 1 gives 6.
     */
    private List<SettingProperties> getIntelligentAutoList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 9));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        // The FiltersProperty is always constructed, but it reaches the list only when
        // setFiltersByProfile accepts it for the current profile.
        setFiltersByProfile(settingsList, new FiltersProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        return settingsList;
    }

    /**
     * Never offers aspect ratio, whatever the format mode. It has White balance after Mode and
     * profile-gated filters, so the list has 5 entries on profile 1 and 6 otherwise.
     */
    private List<SettingProperties> getVideoList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 21));
        settingsList.add(new WbProperty(prefs, context));
        settingsList.add(new FlashProperty(prefs, context));
        settingsList.add(new TimerProperty(prefs, context));
        setFiltersByProfile(settingsList, new FiltersProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        return settingsList;
    }

    /**
     * Same entries as selfie, but ZoomSpeed comes before FaceDetection, giving 8 or 9 entries.
     */
    private List<SettingProperties> getSportList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 5));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new HistogramProperty(prefs, context));
        settingsList.add(new HorizonProperty(prefs, context));
        settingsList.add(new FiltersProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        return settingsList;
    }

    /**
     * Adds Format between Horizon and Filters and omits FaceDetection, giving 8 or 9 entries.
     */
    private List<SettingProperties> getMacroList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 6));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new HistogramProperty(prefs, context));
        settingsList.add(new HorizonProperty(prefs, context));
        settingsList.add(new FormatProperty(prefs, context));
        settingsList.add(new FiltersProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        return settingsList;
    }

    /**
     * Its length never varies: it has 9 entries with no aspect ratio check, no Histogram and no
     * Format. Filters are added without the profile gate used by the plain video list.
     */
    private List<SettingProperties> getVideoProList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 7));
        settingsList.add(new WbProperty(prefs, context));
        settingsList.add(new FlashProperty(prefs, context));
        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new GridProperty(prefs, context));
        settingsList.add(new HorizonProperty(prefs, context));
        settingsList.add(new FocusProperty(prefs, context));
        settingsList.add(new FiltersProperty(prefs, context));
        settingsList.add(new ZoomSpeedProperty(prefs, context));
        return settingsList;
    }

    /**
     * Modes 10 to 15 all use this same layout: Mode, Flash, optional AspectRatio, Timer,
     * FaceDetection, giving 4 or 5 entries. Only the mode number differs between them.
     */
    private List<SettingProperties> getBabyList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 10));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        return settingsList;
    }

    private List<SettingProperties> getPartyList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 11));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        return settingsList;
    }

    private List<SettingProperties> getSnowList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 12));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        return settingsList;
    }

    private List<SettingProperties> getBeachList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 13));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        return settingsList;
    }

    private List<SettingProperties> getTanList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 14));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        return settingsList;
    }

    private List<SettingProperties> getFoodList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 15));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        settingsList.add(new FaceDetectionProperty(prefs, context));
        return settingsList;
    }

    /**
     * Modes 16 to 20 share this shortest layout: Mode, Flash, optional AspectRatio, Timer, giving
     * 3 or 4 entries.
     */
    private List<SettingProperties> getLandscapeList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 16));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        return settingsList;
    }

    private List<SettingProperties> getRetroList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 17));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        return settingsList;
    }

    private List<SettingProperties> getOutlineList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 18));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        return settingsList;
    }

    private List<SettingProperties> getBoomerangList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 19));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        return settingsList;
    }

    private List<SettingProperties> getLoopList() {
        List<SettingProperties> settingsList = new ArrayList<>();

        settingsList.add(new ModeProperty(prefs, context, 20));
        settingsList.add(new FlashProperty(prefs, context));

        if (imageFormatAllowsForAspectRatio) {
            settingsList.add(new AspectRatioProperty(prefs, context));
        }

        settingsList.add(new TimerProperty(prefs, context));
        return settingsList;
    }


    /*
    * Adds the property to the list only if the current profile allows it
    * Properties:
    *   - Grid
    *   - Horizon
    *   - Format
    *   - Histogram
    *   - Focus
    *   - Filters
    * */
    private void setFiltersByProfile(List<SettingProperties> list, BaseProperty property) {
        // Read on every call, so a profile change shows up the next time a list is built, without
        // recreating the mapper.
        int currentProfile = prefs.getProfile();

        // Grid only on profile 0
        if (property instanceof GridProperty &&
                currentProfile == 0) {
            list.add(property);
        }

        // Horizon only on profile 0
        else if (property instanceof HorizonProperty &&
                currentProfile == 0) {
            list.add(property);
        }

        // Format on profiles 0 and 1
        else if (property instanceof FormatProperty &&
                (currentProfile == 0
                        || currentProfile == 1)) {
            list.add(property);
        }

        // Histogram on every profile except 1
        else if (property instanceof HistogramProperty &&
                currentProfile != 1) {
            list.add(property);
        }

        // Focus on every profile except 1
        else if (property instanceof FocusProperty &&
                currentProfile != 1) {
            list.add(property);
        }

        // Filters on every profile except 1
        else if (property instanceof FiltersProperty &&
                currentProfile != 1) {
            // For example, profiles 0 and 2 both add the filters entry here, while profile 1
            // leaves the list as it was.
            list.add(property);
        }
    }

}
