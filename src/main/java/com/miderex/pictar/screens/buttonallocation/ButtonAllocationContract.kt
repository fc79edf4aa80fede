/*
 * Pairs the screen's view with its presenter, which builds the adapter and returns it through
 * setRecyclerViewAdapter.
 */
package com.miderex.pictar.screens.buttonallocation

import androidx.recyclerview.widget.RecyclerView

interface ButtonAllocationContract {

    interface View {
        fun setRecyclerViewAdapter(adapter: ButtonAllocationAdapter)
        fun close()
    }

    interface UserActionsListener {
        fun closeClicked()
        fun initRecyclerView(recyclerView: RecyclerView)
        fun notifySettingsPresenter()
    }
}
