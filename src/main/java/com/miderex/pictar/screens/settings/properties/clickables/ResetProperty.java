package com.miderex.pictar.screens.settings.properties.clickables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.properties.selectables.BaseProperty;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.List;

/**
 * Settings entry that shows the reset icon and name and hands its action to the caller on click.
 */
public class ResetProperty extends BaseProperty {

    /**
     * Stored as given and returned by getAction; no null check is made.
     */
    private ClickableAction action;
    private LocalData prefs;
    private Context context;
    private boolean selected;

    /**
     * Instantiates a new ResetProperty.
     *  @param context the context
     * @param action  the action
     */
    public ResetProperty( LocalData prefs,Context context, ClickableAction action) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        this.action = action;
        this.selected = false;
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
     * Get name of the {@link ResetProperty}
     *
     * @return the String name
     */
    @Override
    public String getName() {
        // The label is read from resources on each call, so it follows the current locale.
        return context.getString(R.string.reset);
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
     * The setting icon resource
     *
     * @return resource
     */
    @Override
    public int getIcon() {
        return R.drawable.reset;
    }

    /**
     * The setting icon resource
     *
     * @return resource
     */
    @Override
    public int getSelectedIcon() {
        // Blue variant is shown while the entry is selected.
        return R.drawable.reset_blue;
    }

    /**
     * The item that selected
     *
     * @return the item
     */
    @Override
    public int getSelectedItem() {
        // No side items, so the selected index is fixed at 0.
        return 0;
    }

    /**
     * The option items property to be displayed
     *
     * @return List of options for the selectableProperty
     */
    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        // Null, not an empty list; callers must check before iterating.
        return null;
    }

    /**
     * Is clickable boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean isClickable() {
        // Always clickable, so a tap runs the reset action.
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
