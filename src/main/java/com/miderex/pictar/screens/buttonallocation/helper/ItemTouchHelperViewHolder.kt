package com.miderex.pictar.screens.buttonallocation.helper

/**
 * Simple ViewHolder that can signal when it's being dragged or when dragging is over.
 * Implement this in your own ViewHolder subclass if you want transitions to
 * occur when items are selected/cleared, or if you just want a callback when
 * the dragging is completed.
 */
interface ItemTouchHelperViewHolder {

    /**
     * Called when the [ItemTouchHelper] first registers an item as being moved or swiped.
     * Implementations should update the item view to indicate its active state.
     */
    fun onItemSelected()


    /**
     * Called when the [ItemTouchHelper] has completed the move or swipe, and the active item
     * state should be cleared.
     */
    fun onItemClear()
}
