/*
 * Builds the camera-mode row of the settings screen. The side list offers only the mode codes
 * stored in the profile mode map, while the row's own icons follow the mode code passed in at
 * construction. getSideItems turns each stored integer code into a SettingsSideScrollItem holding
 * a plain drawable, a blue drawable, a localized label and the code itself as its value.
 * updateSelectedItem writes a choice back by handing the list index to the inherited
 * position-to-value helper and saving the result as the mode through LocalData. Because curMode is
 * fixed when the object is built, saving a new mode does not change the icons this instance
 * reports.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class ModeProperty extends BaseProperty {

    private LocalData prefs;

    private Context context;

    /**
     * Starts true here, while the other properties in this package start false; only setSelected
     * changes it afterwards.
     */
    private boolean selected;

    /**
     * Mode code captured at construction that the three private lookups switch on. Nothing in this
     * class updates it, so it can differ from the mode later saved by updateSelectedItem.
     */
    private int curMode;

    public ModeProperty(LocalData prefs, Context context, int curMode) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        this.curMode = curMode;
        this.selected = true;
    }

    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        // The side list keeps this list's order. A null list, or a null element being unboxed by
        // the loop, throws NullPointerException.
        List<Integer> modeMap = prefs.getProfileModeMap();
        List<SettingsSideScrollItem> items = new ArrayList<>();

        for (int mode : modeMap) {
            // Codes outside 0 to 21 match no case and add nothing, and a repeated code adds a
            // second identical item. For a map of [4, 0, 30], the result has two items: manual
            // with value 4, then selfie with value 0.
            switch (mode){
                case 0:
                    items.add(createItemAndPushToList(R.drawable.selfie_mode_icon, R.drawable.selfie_mode_blue_icon,
                            context.getString(R.string.selfie), 0));
                    break;
                case 1:
                    items.add(createItemAndPushToList(R.drawable.auto_mode_icon, R.drawable.auto_mode_blue_icon,
                            context.getString(R.string.auto), 1));
                    break;
                case 2:
                    items.add(createItemAndPushToList(R.drawable.iso_mode_icon, R.drawable.iso_mode_blue_icon,
                            context.getString(R.string.iso_mode), 2));
                    break;
                case 3:
                    items.add(createItemAndPushToList(R.drawable.shutter_mode_icon, R.drawable.shutter_mode_blue_icon,
                            context.getString(R.string.shutter_mode), 3));
                    break;
                case 4:
                    items.add(createItemAndPushToList(R.drawable.manual_mode_icon, R.drawable.manual_mode_blue_icon,
                            context.getString(R.string.manual), 4));
                    break;
                case 5:
                    items.add(createItemAndPushToList(R.drawable.sport_mode_icon, R.drawable.sport_mode_blue_icon,
                            context.getString(R.string.sport_mode), 5));
                    break;
                case 6:
                    items.add(createItemAndPushToList(R.drawable.macro_mode_icon, R.drawable.macro_mode_blue_icon,
                            context.getString(R.string.macro), 6));
                    break;
                case 7:
                    items.add(createItemAndPushToList(R.drawable.video_mode_icon, R.drawable.video_mode_blue_icon,
                            context.getString(R.string.video), 7));
                    break;
                case 8:
                    items.add(createItemAndPushToList(R.drawable.filter_mode_icon, R.drawable.filter_mode_blue_icon,
                            context.getString(R.string.filters), 8));
                    break;
                // Code 9 reuses the auto drawables of code 1 and differs only in its label and
                // value.
                case 9:
                    items.add(createItemAndPushToList(R.drawable.auto_mode_icon, R.drawable.auto_mode_blue_icon,
                            context.getString(R.string.intelligent_auto), 9));
                    break;
                case 10:
                    items.add(createItemAndPushToList(R.drawable.pacifer_copy, R.drawable.pacifer,
                            context.getString(R.string.baby), 10));
                    break;
                case 11:
                    items.add(createItemAndPushToList(R.drawable.party_copy, R.drawable.party,
                            context.getString(R.string.party), 11));
                    break;
                case 12:
                    items.add(createItemAndPushToList(R.drawable.snow_copy, R.drawable.snow,
                            context.getString(R.string.snow), 12));
                    break;
                case 13:
                    items.add(createItemAndPushToList(R.drawable.beach_copy, R.drawable.beach,
                            context.getString(R.string.beach), 13));
                    break;
                case 14:
                    items.add(createItemAndPushToList(R.drawable.tan_copy, R.drawable.tan,
                            context.getString(R.string.tan), 14));
                    break;
                case 15:
                    items.add(createItemAndPushToList(R.drawable.foodcoopysettings, R.drawable.foodbluesettings,
                            context.getString(R.string.food), 15));
                    break;
                case 16:
                    items.add(createItemAndPushToList(R.drawable.lanscapecopysettings, R.drawable.lanscape_bluesettings,
                            context.getString(R.string.landscape), 16));
                    break;
                case 17:
                    items.add(createItemAndPushToList(R.drawable.retrocopysettings, R.drawable.rero_bluesettings,
                            context.getString(R.string.retro), 17));
                    break;
                case 18:
                    items.add(createItemAndPushToList(R.drawable.wcopysettings, R.drawable.w_bluesettings,
                            context.getString(R.string.drawing), 18));
                    break;
                case 19:
                    items.add(createItemAndPushToList(R.drawable.boomerangcopysettings, R.drawable.boomerangiconbluesettings,
                            context.getString(R.string.boomerang), 19));
                    break;
                case 20:
                    items.add(createItemAndPushToList(R.drawable.loopcopysettings, R.drawable.loopiconbluesettings,
                            context.getString(R.string.loop), 20));
                    break;
                // Code 21 repeats code 7's drawables and label; only the stored value differs.
                case 21:
                    items.add(createItemAndPushToList(R.drawable.video_mode_icon, R.drawable.video_mode_blue_icon,
                            context.getString(R.string.video), 21));
                    break;
            }
        }

        return items;
    }

    /**
     * Only builds the item; the caller adds it to the list. The blue drawable goes to the
     * constructor ahead of the plain one. The trailing true is passed only by this property, while
     * the others in this package use the four-argument constructor.
     */
    private SettingsSideScrollItem createItemAndPushToList(int id, int selected, String name, int value) {
        return new SettingsSideScrollItem(selected, id, name, value, true);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getIcon() {
        return getIconForCurrentMode();
    }

    /**
     * Returns the same plain drawable that getSideItems uses for each code, so the row shows the
     * icon of the mode captured at construction. Any code not listed, including any outside 0 to
     * 21, falls back to the selfie icon.
     */
    private int getIconForCurrentMode() {
        switch (curMode){
            case 0: return R.drawable.selfie_mode_icon;
            case 1: return R.drawable.auto_mode_icon;
            case 9: return R.drawable.auto_mode_icon;
            case 2: return R.drawable.iso_mode_icon;
            case 3: return R.drawable.shutter_mode_icon;
            case 4: return R.drawable.manual_mode_icon;
            case 5: return R.drawable.sport_mode_icon;
            case 6: return R.drawable.macro_mode_icon;
            case 7: return R.drawable.video_mode_icon;
            case 8: return R.drawable.filter_mode_icon;
            case 21: return R.drawable.video_mode_icon;
            case 10: return R.drawable.pacifer_copy;
            case 11: return R.drawable.party_copy;
            case 12: return R.drawable.snow_copy;
            case 13: return R.drawable.beach_copy;
            case 14: return R.drawable.tan_copy;

            case 17: return R.drawable.retrocopysettings;
            case 16: return R.drawable.lanscapecopysettings;
            case 15: return R.drawable.foodcoopysettings;
            case 20: return R.drawable.loopcopysettings;
            case 18: return R.drawable.wcopysettings;
            case 19: return R.drawable.boomerangcopysettings;
            default: return R.drawable.selfie_mode_icon;
        }
    }

    @Override
    public int getSelectedIcon() {
        return getSelectedIconForCurrentMode();
    }

    /**
     * Blue counterpart of getIconForCurrentMode: it pairs each code with the same blue drawable
     * getSideItems uses, and has the same selfie fallback.
     */
    private int getSelectedIconForCurrentMode() {
        switch (curMode){
            case 0:return R.drawable.selfie_mode_blue_icon;
            case 1:return R.drawable.auto_mode_blue_icon;
            case 9: return R.drawable.auto_mode_blue_icon;
            case 2:return R.drawable.iso_mode_blue_icon;
            case 3:return R.drawable.shutter_mode_blue_icon;
            case 4:return R.drawable.manual_mode_blue_icon;
            case 5:return R.drawable.sport_mode_blue_icon;
            case 6:return R.drawable.macro_mode_blue_icon;
            case 7:return R.drawable.video_mode_blue_icon;
            case 8:return R.drawable.filter_mode_blue_icon;
            case 21: return R.drawable.video_mode_blue_icon;
            case 10: return R.drawable.pacifer;
            case 11:return R.drawable.party;
            case 12:return R.drawable.snow;
            case 13:return R.drawable.beach;
            case 14:return R.drawable.tan;

            case 17: return R.drawable.rero_bluesettings;
            case 15: return R.drawable.foodbluesettings;
            case 16: return R.drawable.lanscape_bluesettings;
            case 20: return R.drawable.loopiconbluesettings;
            case 18: return R.drawable.w_bluesettings;
            case 19: return R.drawable.boomerangiconbluesettings;
            default: return R.drawable.selfie_mode_blue_icon;
        }
    }

    @Override
    public String getName() {
        // The row is labelled with the generic mode string, not with the current mode's name.
        return context.getString(R.string.mode);
    }

    /**
     * Covers only codes 0 to 8 and 21. Every other code, including 9 to 20, gets the selfie label,
     * whereas getSideItems gives each of its 22 codes its own label.
     */
    private String getCurrentModeName() {
        switch (curMode){
            case 0: return context.getString(R.string.selfie);
            case 1: return context.getString(R.string.auto);
            case 2: return context.getString(R.string.iso_mode);
            case 3: return context.getString(R.string.shutter_mode);
            case 4: return context.getString(R.string.manual);
            case 5: return context.getString(R.string.sport_mode);
            case 6: return context.getString(R.string.macro);
            case 7: return context.getString(R.string.video);
            case 8: return context.getString(R.string.filters);
            case 21: return context.getString(R.string.video);
            default: return context.getString(R.string.selfie);
        }
    }

    @Override
    public int getSelectedItem() {
        return prefs.getCurrentMode();
    }

    @Override
    public void updateSelectedItem(int index) {
        prefs.saveMode(getSideItemsValueFromPosition(index));
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
