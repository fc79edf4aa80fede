package com.miderex.pictar.sidescroll;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter owns the selection state. Exactly one item is selected after each setSelected call.
 */
public abstract class SideScrollAdapter<I extends SideScrollItem, T extends SideScrollViewHolder<I>>
        extends RecyclerView.Adapter<T>
{
    private List<I> items = new ArrayList<>();

    /**
     * Notifies the recycler view that the selected item had changed
     *
     * @param position the adapter position of the selected item
     */
    public final void setSelected(int position)
    {
        // The position is clamped first so that out-of-range requests select the nearest end. With
        // an empty list this still fails at get.
        final int selected = bindValue(position);
        for (int i = 0; i < this.items.size(); i++)
        {
            I item = this.items.get(i);
            if (item.isSelected())
            {
                item.setSelected(false);
            }
        }
        this.items.get(selected).setSelected(true);
        // The whole data set is refreshed because both the old selected row and the new one must
        // be rebound.
        notifyDataSetChanged();
    }

    /**
     * Make sure the selected position value is valid
     *
     * @param value position value
     * @return a valid position if the given one is invalid
     */
    private int bindValue(int value)
    {
        // The lower bound is checked first, so for an empty list the clamp returns 0 rather than
        // -1.
        if (value < 0)
        {
            return 0;
        }
        else if (value > items.size() - 1)
        {
            return items.size() - 1;
        }
        return value;
    }

    /**
     * Replaces the current stored items with the new ones
     *
     * @param items new items for the recyclerView
     */
    public void setItems(List<I> items)
    {
        // The list is stored by reference, not copied. Later changes by the caller show up here
        // without a notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<I> getItems()
    {
        return items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final T holder, int position)
    {
        // Each rebind pushes the item's current selected flag into the holder.
        holder.setSelectedState(getItems().get(position));
    }
}
