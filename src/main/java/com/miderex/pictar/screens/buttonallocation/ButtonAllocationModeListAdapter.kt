/*
 * Shows one row's labels as a horizontal strip, one VerticalTextView per string in the list.
 */
package com.miderex.pictar.screens.buttonallocation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miderex.pictar.R

/**
 * The list is only read here; its size sets the item count, so an empty list shows no cells.
 */
class ButtonAllocationModeListAdapter(private var dataSet: List<String>) : RecyclerView.Adapter<ButtonAllocationModeListViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonAllocationModeListViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.button_allocation_mode_item, parent, false)
        return ButtonAllocationModeListViewHolder(v)

    }

    override fun onBindViewHolder(holder: ButtonAllocationModeListViewHolder, position: Int) {
        holder.buttonPurposeTextView.text = dataSet[position]

    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

}
