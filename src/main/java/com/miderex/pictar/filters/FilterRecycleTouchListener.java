/*
 * A GestureDetector classifies the touches that RecyclerView passes through onInterceptTouchEvent.
 * A tap is reported when that method sees the detector accept the finishing event, and a long
 * press from the detector's own callback; both resolve the item under the touch point.
 */
package com.miderex.pictar.filters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on the filter list's items into item clicks with the item's
 * adapter position. Scrolls and flings stay with the list.
 */
public class FilterRecycleTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public FilterRecycleTouchListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the detector's onTouchEvent report the tap's up event, which is
            // how onInterceptTouchEvent tells a tap apart.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && FilterRecycleTouchListener.this.listener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // NO_POSITION, for example for an item being removed, is dropped instead of
                    // reported.
                    if (position != RecyclerView.NO_POSITION) {
                        FilterRecycleTouchListener.this.listener.onItemLongClick(child, position);
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The && short-circuits, so the detector sees events only while they land on an item and a
        // listener is set.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(child, position);
            }
        }
        // False never claims the gesture, so the list keeps scrolling and the empty onTouchEvent
        // is not called for this listener.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
