/*
 * Linear layout manager that scales each child by its distance from the centre of the scroll axis.
 * A child at the centre has full size, and the scale falls linearly to one minus the shrink amount
 * at 75% of the half-length, staying there beyond it. Scaling is recomputed after each layout and
 * each scroll along the current orientation, and the other axis reports no scroll.
 */
package com.miderex.pictar.sidescroll;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.utils.MyLog;

public class SideScrollLayoutManager extends LinearLayoutManager {

    /**
     * With the default of 0.5, children at or beyond the shrink distance are drawn at half size.
     */
    private float mShrinkAmount = 0.5f;
    private final float mShrinkDistance = 0.75f;

    public SideScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    public SideScrollLayoutManager(Context context, int orientation, boolean reverseLayout, float shrink) {
        super(context, orientation, reverseLayout);
        this.mShrinkAmount = shrink;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Zero-distance scrolls re-run the scaling after layout without moving anything; only the
        // call that matches the orientation does work.
        scrollVerticallyBy(0, recycler, state);
        scrollHorizontallyBy(0, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

            float midpoint = getWidth() / 2.f;
            float d0 = 0.f;
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint =
                        (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
                // E.g. width 1000 gives midpoint 500 and d1 375; a child centred at 700 has d 200
                // and scale 1 - 0.5 * 200 / 375 ≈ 0.73, and one at 100 is capped at d 375, giving
                // scale 0.5.
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                try {
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                } catch (Exception ex)
                {
                    MyLog.debugLog("SideScrollLayoutManager", "set scale error: " + ex.getMessage());
                }            }
            return scrolled;
        } else {
            // Returning 0 tells RecyclerView that no horizontal distance was consumed.
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == RecyclerView.VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);

            float midpoint = getHeight() / 2.f;
            float d0 = 0.f;
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint =
                        (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.f;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                // Same linear interpolation as the horizontal case, measured from the vertical
                // centre using each child's decorated top and bottom.
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                try{
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
                catch (Exception ex)
                {
                    MyLog.debugLog("SideScrollLayoutManager", "set scale error: " + ex.getMessage());
                }

            }
            return scrolled;
        } else {
            return 0;
        }
    }

}
