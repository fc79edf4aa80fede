package com.miderex.pictar.screens.mainscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.R;
import com.miderex.pictar.model.SideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class SideScrollAdapter extends RecyclerView.Adapter<SideScrollViewHolder> {

    public static final String TAG = "adapter index: ";
    private static int maxIdx;
    private static int minIdx = 2;
    private final boolean isShowBar;
    private List<SideScrollItem> dataSet;
    private int lastSelected = -1;


    public SideScrollAdapter(List<SideScrollItem> dataSet, boolean isShowBar) {
        this.dataSet = new ArrayList<>(dataSet);
        this.isShowBar = isShowBar;
        initAdapterParams(dataSet);
    }

    private void initAdapterParams(List<SideScrollItem> dataSet) {
        lastSelected = minIdx;
        // With the default minIdx of 2 and 10 items, maxIdx is 7. This leaves two positions at
        // each end that are never selected. maxIdx is static, so every adapter instance shares the
        // bound set by the last one initialised.
        maxIdx = dataSet.size() - minIdx - 1;
        // Requires at least minIdx + 1 items, or get throws IndexOutOfBoundsException. The list
        // passed to setDataSet is kept as is rather than copied, so the caller's items are marked
        // selected.
        this.dataSet.get(minIdx).setSelected(true);
    }

    List<SideScrollItem> getDataSet() {
        return dataSet;
    }

    void setDataSet(List<SideScrollItem> dataSet) {
        this.dataSet = dataSet;
        initAdapterParams(dataSet);
    }

    // Create new views (invoked by the layout manager)

    @Override
    public SideScrollViewHolder onCreateViewHolder(ViewGroup v, int i) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(v.getContext());

        if (isShowBar)
            view = layoutInflater.inflate(R.layout.side_scroll_item_main_screen, v, false);
        else
            view = layoutInflater.inflate(R.layout.side_scroll_item_portrait, v, false);

        return new SideScrollViewHolder(view, isShowBar);
    }

    // Replace the contents of the view ( invoked by the layout manager)

    @Override
    public void onBindViewHolder(SideScrollViewHolder viewHolder, int position) {

        // get element from the dataset at this position
        // replace the contents of the view with that element

        final int index = position % dataSet.size();  //set proportionate position if one round in recyclerview is complete

        // Placeholder items are hidden and skip binding. Visibility must be reset in the else
        // branch because recycled holders keep their old state.
        if (dataSet.get(index).isPlaceHolder()) {
            // if the first and last items, set them invisible
            viewHolder.itemView.setVisibility(View.INVISIBLE);
            return;
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }

        int iconResourceOff = dataSet.get(index).getIconResourceOff();
        if (iconResourceOff != 0)
            viewHolder.getIcon().setImageResource(iconResourceOff);
        viewHolder.selectItem(dataSet.get(index), index);
    }

    // Return the size of your dataset (invoked by the layout manager)

    @Override
    public int getItemCount() {
        if (isShowBar) {
            if (dataSet == null) {
                return 0;
            }
            return dataSet.size();
        } else {
            return dataSet.size();
        }
    }

    int selectItemByValue(long value) {
        int idx = findPositionByValue(value);
        selectItem(idx);
        return idx;
    }

    int selectItemByValue(int value) {
        int idx = findPositionByValue(value);
        selectItem(idx);
        return idx;
    }

    /* take the value and look for it's position in the SideScrollItem list */
    private int findPositionByValue(long value) {
        // The fallback is position 2, so when nothing matches the caller receives the first
        // selectable position.
        int itemPosition = 2;

        // Only positions 2 through size-3 are searched, skipping two items at each end. The last
        // match wins.
        for (int i = 2; i < dataSet.size() - 2; i++) {
            if (Long.valueOf(dataSet.get(i).getValue()) == (value)) {
                itemPosition = i;

            }
        }
        return itemPosition;
    }

    private int findPositionByValue(int value) {
        int itemPosition = 2;

        // Same rules as the long overload: positions 2 through size-3 are searched, the last match
        // wins, and the fallback is position 2.
        for (int i = 2; i < dataSet.size() - 2; i++) {
            if (Integer.valueOf(dataSet.get(i).getValue()) == (value)) {
                itemPosition = i;

            }
        }
        return itemPosition;
    }

    void selectItem(int absoluteIdx) {
        // absoluteIdx may exceed the list size when positions wrap. For example, 23 with 10 items
        // gives 3.
        final int idx = absoluteIdx % dataSet.size();
        for (int i = 0; i < dataSet.size(); i++) {
            // The condition does not depend on i, so either every item is cleared and redrawn, or
            // none are.
            if (lastSelected != idx) {
                dataSet.get(i).setSelected(false);
                notifyItemChanged(i);
            }
        }

        // avoid bounding items exceeding boundaries and remain in place
        if (idx >= minIdx && idx <= maxIdx)
            lastSelected = idx;
        else if (idx < minIdx) // first items
            lastSelected = minIdx;
        else if (idx > maxIdx) // last items
            lastSelected = maxIdx;
        dataSet.get(lastSelected).setSelected(true);
        notifyItemChanged(lastSelected);
    }

    int getMaxIndex() {
        return maxIdx;
    }

    int getMinIndex() {
        return minIdx;
    }

    public SideScrollItem getItemAtPosition(int i) {
        i = i % dataSet.size();
        return dataSet.get(i);
    }
}
