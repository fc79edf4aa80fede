package com.miderex.pictar.screens.settings.properties.clickables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.properties.selectables.BaseProperty;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.List;

/**
 * The type Profile Property extends {@link BaseProperty}
 */
public class ProfileProperty extends BaseProperty {

    /**
     * introType here is a profile index: 0, 1 and 2 have their own entries and every other value
     * shows the social profile.
     */
    private ClickableAction action;
    private LocalData prefs;
    private Context context;
    private int introType;
    private boolean selected;

    /**
     * Instantiates a new ProfileProperty.
     *
     * @param prefs     the prefs
     * @param context the context
     * @param action  the action
     */
    public ProfileProperty( LocalData prefs,Context context, int introType, ClickableAction action) {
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
     * Unselected icon for the profile index; values outside 0 to 2 use the social icon.
     */
    @Override
    public int getIcon() {
        switch (introType) {
            case 0:
                return R.drawable.dslr;
            case 1:
                return R.drawable.family_copy_2;
            case 2:
                return R.drawable.traveller;

        }
        return R.drawable.social;
    }

    /**
     * The setting icon resource
     *
     * @return resource
     */
    @Override
    public int getSelectedIcon() {
        // Selected icon is the blue variant for the same index, with social_blue as the fallback.
        switch (introType) {
            case 0:
                return R.drawable.dslr_profile_blue;
            case 1:
                return R.drawable.family_blue;
            case 2:
                return R.drawable.traveller_blue;
        }
        return R.drawable.social_blue;
    }

    /**
     * Get name of the {@link ProfileProperty}
     *
     * @return the String name
     */
    @Override
    public String getName() {
        // Name fallback is the social string, keeping it in step with the icon fallbacks.
        switch (introType) {
            case 0:
                return context.getString(R.string.pro);
            case 1:
                return context.getString(R.string.family);
            case 2:
                return context.getString(R.string.traveller);
        }

        return context.getString(R.string.social);
    }

    /**
     * The item that selected
     *
     * @return the profile type
     */
    @Override
    public int getSelectedItem() {
        // Reports the profile index it was built with, unlike the other clickables, which report
        // 0.
        return introType;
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
        // Profiles return false here, unlike the other entries in this package, so their action is
        // not meant to run on a tap.
        return false;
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
