package com.miderex.pictar.screens.settings.properties.clickables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.properties.selectables.BaseProperty;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.List;

/**
 * The type Intro Property extends {@link BaseProperty}
 */
public class IntroProperty extends BaseProperty {

    /**
     * Intro types 0 to 4 pick the icon and name shown; any other value falls back to the external
     * light icon and name.
     */
    public static final int TYPE_PICTAR_PRO = 0;
    public static final int TYPE_PICTAR = 1;
    public static final int TYPE_SELFIE = 2;
    public static final int TYPE_LENS = 3;
    public static final int TYPE_EXTERNAL_LIGHT = 4;
    /**
     * Returned unchanged by getAction, so a null action passed in is handed back to the caller as
     * null.
     */
    private ClickableAction action;
    private LocalData prefs;
    private Context context;
    private int introType;
    private boolean selected;

    /**
     * Instantiates a new IntroProperty.
     *
     * @param prefs     the prefs
     * @param context the context
     * @param action  the action
     */
    public IntroProperty( LocalData prefs,Context context, int introType, ClickableAction action) {
        // The context is also kept locally because getName reads strings from it on every call.
        super(context);
        this.prefs = prefs;
        this.context = context;
        this.action = action;
        this.selected = false;
        this.introType = introType;
    }

    /**
     * The isSelected state
     *
     * @return boolean types isSelected
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * The isSelected state changes
     *
     * @param b boolean types isSelected
     */
    @Override
    public void setSelected(boolean b) {
        selected = b;
    }

    /**
     * Icon for the current intro type; unknown types use the light icon, the same as
     * TYPE_EXTERNAL_LIGHT.
     */
    @Override
    public int getIcon() {
        switch (introType) {
            case TYPE_PICTAR_PRO:
                return R.drawable.pictarpro;
            case TYPE_EXTERNAL_LIGHT:
                return R.drawable.light_setting_icon;
            case TYPE_PICTAR:
                return R.drawable.pictar;
            case TYPE_SELFIE:
                return R.drawable.selfie_settings_icon;
            case TYPE_LENS:
                return R.drawable.lens_setting_icon;
        }
        return R.drawable.light_setting_icon;
    }

    /**
     * The setting icon resource
     *
     * @return resource
     */
    @Override
    public int getSelectedIcon() {
        // Returns the same drawable as getIcon for every type, so selection does not change the
        // intro icon.
        switch (introType) {
            case TYPE_PICTAR_PRO:
                return R.drawable.pictarpro;
            case TYPE_EXTERNAL_LIGHT:
                return R.drawable.light_setting_icon;
            case TYPE_PICTAR:
                return R.drawable.pictar;
            case TYPE_SELFIE:
                return R.drawable.selfie_settings_icon;
            case TYPE_LENS:
                return R.drawable.lens_setting_icon;
        }
        return R.drawable.light_setting_icon;
    }

    /**
     * Get name of the {@link IntroProperty}
     *
     * @return the String name
     */
    @Override
    public String getName() {
        // Unknown types fall through to the light intro string, matching the icon fallback.
        switch (introType) {
            case TYPE_PICTAR_PRO:
                return context.getString(R.string.pictar_pro_intro);
            case TYPE_EXTERNAL_LIGHT:
                return context.getString(R.string.light_intro);
            case TYPE_PICTAR:
                return context.getString(R.string.pictar_intro);
            case TYPE_SELFIE:
                return context.getString(R.string.selfie_intro);
            case TYPE_LENS:
                return context.getString(R.string.lens_intro);
        }

        return context.getString(R.string.light_intro);
    }

    /**
     * The {@link ClickableAction} event of the clickable property
     *
     * @return {@link ClickableAction}
     */
    @Override
    public ClickableAction getAction() {
        return action;
    }

    /**
     * The item that selected
     *
     * @return the item
     */
    @Override
    public int getSelectedItem() {
        // Intro entries have no side items, so the selected index is always 0.
        return 0;
    }

    /**
     * The option items property to be displayed
     *
     * @return List of options for the selectableProperty
     */
    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        return null;
    }

    /**
     * Is clickable boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean isClickable() {
        // Always clickable, so a tap runs the stored action.
        return true;
    }

    /**
     * Update selected item.
     *
     * @param selectedItem the selected item
     */
    @Override
    public void updateSelectedItem(int selectedItem) {
    }
}
