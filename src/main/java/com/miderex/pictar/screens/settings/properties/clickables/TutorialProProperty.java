package com.miderex.pictar.screens.settings.properties.clickables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.properties.selectables.BaseProperty;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.List;

/**
 * The type TutorialProProperty extends {@link BaseProperty}
 */
public class TutorialProProperty extends BaseProperty {

    /**
     * Stored as given and returned by getAction without a null check.
     */
    private ClickableAction action;
    private LocalData prefs;
    private Context context;
    private boolean selected;

    /**
     * Instantiates a new TutorialProProperty.
     * @param prefs
     * @param context the context
     * @param action  the action
     */
    public TutorialProProperty( LocalData prefs,Context context, ClickableAction action) {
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
     * Get name of the {@link TutorialProProperty}
     *
     * @return the String name
     */
    @Override
    public String getName() {
        // Only the label differs from TutorialProperty; the icons are shared.
        return context.getString(R.string.tutorial_pictar_pro);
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
     * Resourse id for the icon
     *
     * @return the icon
     */
    @Override
    public int getIcon() {
        // Same drawable as TutorialProperty, so the two tutorials look alike apart from their
        // names.
        return R.drawable.toturial;
    }

    /**
     * The setting icon resource
     *
     * @return resource
     */
    @Override
    public int getSelectedIcon() {
        return R.drawable.toturial_blue;
    }

    /**
     * The item that selected
     *
     * @return the item
     */
    @Override
    public int getSelectedItem() {
        // Fixed at 0 because this entry has no side items.
        return 0;
    }

    /**
     * The option items property to be displayed
     *
     * @return List of options for the selectableProperty
     */
    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        // Null, not an empty list; callers must check for null before use.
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
