package com.miderex.pictar.screens.buttonallocation.helper

import androidx.recyclerview.widget.RecyclerView

/**
 * Listener for manual initiation of a drag.
 */
interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     */
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

}
