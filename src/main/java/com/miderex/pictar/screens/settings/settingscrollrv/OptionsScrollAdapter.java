/*
 * Keeps a vertical list of settings entries for a RecyclerView and tracks which one is selected.
 * Two blank entries are added at each end, so the real entries sit at adapter positions minIdx
 * through maxIdx. Selection moves through selectItem, setNextSelected, setPrevSelected and
 * selectSpecificItem. Each of them unmarks the old entry, marks the new one and notifies both
 * positions. OptionsScrollHolder then redraws those rows from the selected flag.
 */
package com.miderex.pictar.screens.settings.settingscrollrv;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miderex.pictar.R;
import com.miderex.pictar.model.SettingsScrollItem;

import java.util.ArrayList;
import java.util.List;

public class OptionsScrollAdapter extends RecyclerView.Adapter<OptionsScrollHolder> {

    /**
     * Position of the first real entry, which equals the number of blank entries placed in front
     * of the list.
     */
    public static int minIdx = 2;
    /**
     * Static, so every adapter instance shares it, and the most recent constructor or updateData
     * call decides its value. With 3 real entries it is 2 + 3 - 1 = 4.
     */
    private static int maxIdx;
    private Activity activity;
    private boolean isSmallerIcons;
    private List<SettingsScrollItem> dataSet;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Adapter position of the selected entry, counted with the leading blanks included.
     */
    private int lastSelected = -1;

    public OptionsScrollAdapter(List<SettingsScrollItem> scrollItems, int selectedIdx, Activity activity) {
        dataSet = new ArrayList<>(scrollItems);
        maxIdx = minIdx + scrollItems.size() - 1;
        this.activity = activity;


        // A blank entry has a null title and an on-icon of -1, which OptionsScrollHolder draws as
        // an empty row.
        dataSet.add(0, new SettingsScrollItem(null, false, -1, -1, null));
        dataSet.add(0, new SettingsScrollItem(null, false, -1, -1, null));
        dataSet.add(new SettingsScrollItem(null, false, -1, -1, null));
        dataSet.add(new SettingsScrollItem(null, false, -1, -1, null));
        // Here selectedIdx counts from zero: selectedIdx 0 gives position 2, the first real entry.
        // The entry is not marked selected here; a later selection call does that.
        lastSelected = minIdx + selectedIdx;

    }

    @Override
    public OptionsScrollHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View register = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vertical_scroll_item, parent, false);
        return new OptionsScrollHolder(register);
    }

    @Override
    public void onBindViewHolder(OptionsScrollHolder holder, int position) {
        holder.setData(dataSet.get(position), isSmallerIcons, position);
    }

    @Override
    public int getItemCount() {
        if (dataSet == null) {
            return 0;
        }
        return dataSet.size();
    }

    /**
     * Clamps idx into minIdx..maxIdx before selecting. With 3 real entries, idx 7 becomes 4 and
     * idx 0 becomes 2.
     */
    public void selectItem(int idx) {
        if (lastSelected < dataSet.size()) {
            dataSet.get(lastSelected).setSelected(false);
        }
        notifyItemChanged(lastSelected);

        if (idx >= minIdx && idx <= maxIdx) {
            lastSelected = idx;
        } else if (idx < minIdx) {
            lastSelected = minIdx;
        } else if (idx > maxIdx) {
            lastSelected = maxIdx;
        }

        dataSet.get(lastSelected).setSelected(true);
        notifyItemChanged(lastSelected);
    }

    /**
     * An empty list adds no blank entries and leaves maxIdx at 1.
     */
    public void updateData(List<SettingsScrollItem> scrollItems, boolean smallerIcons, int selectedIdx) {

        isSmallerIcons = smallerIcons;

        if (lastSelected < dataSet.size()) {
            dataSet.get(lastSelected).setSelected(false);
        }
        dataSet.clear();
        dataSet.addAll(scrollItems);
        maxIdx = minIdx + scrollItems.size() - 1;


        if (scrollItems.size() > 0) {
            dataSet.add(0, new SettingsScrollItem(null, false, -1, -1, null));
            dataSet.add(0, new SettingsScrollItem(null, false, -1, -1, null));
            dataSet.add(new SettingsScrollItem(null, false, -1, -1, null));
            dataSet.add(new SettingsScrollItem(null, false, -1, -1, null));

        }

        // Unlike the constructor, selectedIdx counts from one here: selectedIdx 1 gives position
        // 2. The new entry is not marked selected.
        lastSelected = minIdx + selectedIdx - 1;

        // Posting to the main looper runs the full refresh on the UI thread after the current work
        // finishes, even when this is called from another thread.
        handler.post(this::notifyDataSetChanged);
    }


    /**
     * Stops before the two trailing blanks. With 7 entries (3 real), the selection can go no
     * further than position 4, since 5 < 5 fails.
     */
    public int setNextSelected() {
        if (lastSelected + 1 < dataSet.size() - 2) {
            dataSet.get(lastSelected).setSelected(false);
            notifyItemChanged(lastSelected);
            lastSelected++;
            dataSet.get(lastSelected).setSelected(true);
            notifyItemChanged(lastSelected);
        }

        return lastSelected;
    }


    /**
     * Stops at position 2, the first real entry, because 2 - 1 > 1 fails.
     */
    public int setPrevSelected() {
        if (lastSelected - 1 > 1) {
            dataSet.get(lastSelected).setSelected(false);
            notifyItemChanged(lastSelected);
            lastSelected--;
            dataSet.get(lastSelected).setSelected(true);
            notifyItemChanged(lastSelected);
        }
        return lastSelected;
    }

    /**
     * No clamping, so idx must be a valid position; a blank position can be selected this way.
     */
    public void selectSpecificItem(int idx) {

        dataSet.get(lastSelected).setSelected(false);
        notifyItemChanged(lastSelected);

        dataSet.get(idx).setSelected(true);
        lastSelected = idx;
        notifyItemChanged(lastSelected);

    }

    /**
     * pos counts the blank entries too, so real entries start at minIdx.
     */
    public SettingsScrollItem getItemAtPosition(int pos) {
        return dataSet.get(pos);
    }

}
