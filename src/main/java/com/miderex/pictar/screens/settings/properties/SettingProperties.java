package com.miderex.pictar.screens.settings.properties;

import com.miderex.pictar.screens.settings.properties.clickables.ClickableAction;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.List;

/**

 Defines a setting property interface for setting items.
 */
public interface SettingProperties {

    /**

     Returns the name of the setting property.
     @return The name of the setting property.
     */
    String getName();

    /**

     Checks whether the setting property is clickable or not.
     @return True if the setting property is clickable, false otherwise.
     */
    boolean isClickable();

    /**

     Returns the action associated with the setting property.
     @return The action associated with the setting property.
     */
    ClickableAction getAction();

    /**

     Returns a list of setting properties items that can be scrolled horizontally.
     @return The list of setting properties items.
     */
    List<SettingsSideScrollItem> getSideItems();

    /**

     Returns the selected item for a setting property.
     @return The index of the selected item.
     */
    int getSelectedItem();

    /**

     Updates the selected item for a setting property.
     @param selectedItem The index of the selected item.
     */
    void updateSelectedItem(int selectedItem);

    /**

     Returns the icon resource id for a setting property item.
     @return The icon resource id.
     */
    int getIcon();

    /**

     Returns the selected icon resource id for a setting property item.
     @return The selected icon resource id.
     */
    int getSelectedIcon();

    /**

     Checks whether the setting property item is selected or not.
     @return True if the setting property item is selected, false otherwise.
     */
    boolean isSelected();

    /**

     Sets whether the setting property item is selected or not.
     @param selected Whether the setting property item is selected or not.
     */
    void setSelected(boolean selected);

}
