/*
 * Shared base for selectable settings rows: it holds the Context for string lookups, translates
 * between option positions and stored values, and reports no click action.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.screens.settings.properties.SettingProperties;
import com.miderex.pictar.screens.settings.properties.clickables.ClickableAction;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.List;

public abstract class BaseProperty implements SettingProperties{

    protected Context context;

    public BaseProperty(Context context) {
        this.context=context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    /**
     * The position indexes a freshly built getSideItems list; a position outside that list makes
     * List.get throw.
     */
    int getSideItemsValueFromPosition(int position) {
        return getSideItems().get(position).getValue();
    }

    int getSideItemPositionFromValue(int value) {
        List<SettingsSideScrollItem> list = getSideItems();
        for (int i = 0; i<list.size(); i++) {
            if (list.get(i).getValue() == value) {
                return i;
            }
        }
        // A stored value that matches no item falls back to position 0, the first option.
        return 0;
    }

    @Override
    public ClickableAction getAction() {
        return null;
    }
}
