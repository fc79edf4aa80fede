/*
 * Connects ItemTouchHelper to the list's adapter and view holders. Moves are forwarded to the
 * adapter by adapter position, and holders that implement ItemTouchHelperViewHolder are told when
 * a drag begins and when it ends.
 */
package com.miderex.pictar.screens.buttonallocation.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets rows be dragged up and down; drags start from the row's touch listener, not a long press,
 * and rows cannot be swiped away.
 */
class ItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /**
     * The adapter's boolean answer tells ItemTouchHelper whether the row was moved to the target's
     * position.
     */
    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean =
            adapter.onItemMove(source.adapterPosition, target.adapterPosition)

    /**
     * Swipe is disabled and the swipe flags are 0, so this runs only if those settings change; it
     * then passes the position to the adapter.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only non-idle states mark the row as dragged; the end of a drag is handled in clearView,
        // where the row is restored.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemClear()
        }
    }
}
