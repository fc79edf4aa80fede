package com.miderex.pictar.sidescroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The implementation pairs an item type with its adapter, so setItems only accepts items that the
 * adapter can bind.
 */
public interface SideScroll<I extends SideScrollItem, T extends SideScrollAdapter<I, ? extends SideScrollViewHolder>>
{
    /**
     * Initiation for all components
     *
     * @param recyclerView  recycler view instance
     * @param adapter       your adapter
     * @param layoutManager the layout manager you wish to add for your recyclerView
     */
    void init(RecyclerView recyclerView, T adapter, LinearLayoutManager layoutManager);

    /**
     * Sets the recyclerView selected item
     *
     * @param position the selected item position
     */
    void setSelected(int position);

    /**
     * Set scroll listener to a callback for {@link ScrollListener}
     *
     * @param scrollListener {@link ScrollListener} interface callback
     */
    void setOnScrollListener(ScrollListener scrollListener);

    /**
     * Updates the recyclerView list items
     *
     * @param scrollItems    the items to populate
     * @param middlePosition center item
     */
    void setItems(List<I> scrollItems, int middlePosition);

    /**
     * Updates the recyclerView list items
     *
     * @param scrollItems    the items to populate
     * @param middlePosition center item
     * @param marginInDp     marginDp to draw at the edges
     */
    void setItems(List<I> scrollItems, int middlePosition, int marginInDp);
}
