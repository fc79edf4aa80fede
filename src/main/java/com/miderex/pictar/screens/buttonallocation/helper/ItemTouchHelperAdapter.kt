/*
 * Contract for reacting when an item moves between positions or is dismissed.
 */
package com.miderex.pictar.screens.buttonallocation.helper

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)
}
