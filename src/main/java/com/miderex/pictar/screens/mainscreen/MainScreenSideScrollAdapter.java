/*
 * Inflates the main-screen side-scroll item layout into view holders and maps a numeric value back
 * to a list position. Both lookups parse each item's string value, compare it numerically, let the
 * last match win and return -1 when nothing matches. getExposureItemPositionByValue instead treats
 * the value as an offset from the middle of the list.
 */
package com.miderex.pictar.screens.mainscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miderex.pictar.R;

import java.util.List;

public class MainScreenSideScrollAdapter extends com.miderex.pictar.sidescroll.SideScrollAdapter<MainScreenScrollItem, MainScreenScrollViewHolder> {

    private static final String TAG = "MainScreenSideScrollAda";

    @Override
    public MainScreenScrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.side_scroll_view_holder_item, parent, false);
        return new MainScreenScrollViewHolder(v);
    }

    /* take the value and look for it's position in the SideScrollItem list */
    int getItemPositionByValue(long value) {
        int itemPosition = -1;
        List<MainScreenScrollItem> items = getItems();

        // The whole list is scanned with no early exit, so a later duplicate overrides an earlier
        // one; a non-numeric value makes Long.valueOf throw NumberFormatException.
        for (int idx = 0; idx < items.size(); idx++) {
            MainScreenScrollItem item = items.get(idx);
            final String stringValue = item.getValue();
            if (stringValue != null) {
                if (Long.valueOf(stringValue) == value)
                    itemPosition = idx;

            }
        }
        return itemPosition;
    }

    /**
     * Same scan as the long overload, but the parse and the comparison use int.
     */
    int getItemPositionByValue(int value) {
        int itemPosition = -1;
        List<MainScreenScrollItem> items = getItems();

        for (int idx = 0; idx < items.size(); idx++) {
            MainScreenScrollItem item = items.get(idx);
            final String stringValue = item.getValue();
            if (stringValue != null) {
                if (Integer.valueOf(stringValue) == value)
                    itemPosition = idx;

            }
        }
        return itemPosition;
    }

    /**
     * Integer division puts value 0 on the middle item: with 9 items, size/2 is 4, so -2 maps to
     * position 2 and 3 maps to 7; nothing bounds the result to the list.
     */
    int getExposureItemPositionByValue(int value) {
        return value + getItems().size() / 2;

    }

}
