/*
 * Backs a vertical, reorderable list in which each row shows one entry of dataSet as a horizontal
 * strip of labels. A touch-down on a row asks dragListener to start a drag. Each move then swaps
 * two rows locally and publishes the (from, to) pair on the subject, so a subscriber can apply the
 * same swap.
 */
package com.miderex.pictar.screens.buttonallocation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miderex.pictar.R
import com.miderex.pictar.screens.buttonallocation.helper.ItemTouchHelperAdapter
import com.miderex.pictar.screens.buttonallocation.helper.OnStartDragListener
import io.reactivex.subjects.PublishSubject
import java.util.Collections

class ButtonAllocationAdapter(var dataSet: MutableList<List<String>>, val settingsChangedListener: PublishSubject<Pair<Int, Int>>) : RecyclerView.Adapter<ButtonAllocationViewHolder>(), ItemTouchHelperAdapter {

    /**
     * The list is swapped before the pair is published and before the view is notified, so a
     * subscriber and the RecyclerView both see the same two positions exchanged.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(dataSet, fromPosition, toPosition)
        settingsChangedListener.onNext(Pair(fromPosition, toPosition))
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * This must be assigned before any row is touched, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dragListener: OnStartDragListener

    override fun onItemDismiss(position: Int) {
        dataSet.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonAllocationViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.button_allocation_modes_list, parent, false)
        return ButtonAllocationViewHolder(v)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ButtonAllocationViewHolder, position: Int) {
        // A new layout manager and inner adapter are built on every bind, so a recycled holder
        // shows its new position's labels; reverseLayout true lays them out right to left.
        holder.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, true)
        holder.recyclerView.adapter = ButtonAllocationModeListAdapter(dataSet[position])

        holder.itemView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder)
                }
                // Returning false leaves the event unconsumed, so other touch handling still
                // receives it.
                return false
            }
        })
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

}
