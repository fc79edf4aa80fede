package com.miderex.pictar.sidescroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses render the selected state from the item. The adapter calls this on every bind.
 */
public abstract class SideScrollViewHolder<T extends SideScrollItem> extends RecyclerView.ViewHolder {
    public SideScrollViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Updates the view according to the item's selected state
         *
         * @param item the item itself
         */
        public abstract void setSelectedState(T item);
}
