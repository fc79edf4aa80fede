package com.miderex.pictar.screens.buttonallocation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.miderex.pictar.R
import com.miderex.pictar.screens.buttonallocation.helper.ItemTouchHelperViewHolder

/**
 * One row of the allocation list: the horizontal list of the mode labels of one button. The row
 * is dimmed while it is dragged.
 */
class ButtonAllocationViewHolder(v: View) : RecyclerView.ViewHolder(v), ItemTouchHelperViewHolder {

    @BindView(R.id.button_allocation_modes_recycler_view)
    lateinit var recyclerView: RecyclerView

    init {
        // Must run in init, before anything reads the lateinit recyclerView.
        ButterKnife.bind(this, v)
    }

    override fun onItemSelected() {
        // Dims the row while it is picked up for a drag.
        itemView.alpha = DRAGGED_ALPHA
    }

    override fun onItemClear() {
        // Restores full opacity once the drag ends, undoing DRAGGED_ALPHA.
        itemView.alpha = 1f
    }

    companion object {
        private const val DRAGGED_ALPHA = 0.6f
    }
}
