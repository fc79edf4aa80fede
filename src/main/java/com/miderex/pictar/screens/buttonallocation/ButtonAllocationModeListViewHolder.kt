/*
 * Holds one label cell; ButterKnife binds the text view in init, so buttonPurposeTextView is ready
 * once the holder is built.
 */
package com.miderex.pictar.screens.buttonallocation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.miderex.pictar.R
import com.miderex.pictar.view.VerticalTextView

class ButtonAllocationModeListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.button_purpose_text)
    lateinit var buttonPurposeTextView: VerticalTextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
