/*
 * Lays children out as a LinearLayoutManager and, after every layout or scroll, shrinks each child
 * by its distance from the centre along the current orientation. onLayoutChildren runs
 * zero-distance scrolls on both axes so the scaling also applies right after layout, and each
 * scroll method returns 0 when its axis is not the orientation. The private helpers tint a child
 * with the accent colour when its midpoint lies within 20 px of the centre and white otherwise.
 */
package com.miderex.pictar.screens.mainscreen;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.R;
import com.miderex.pictar.utils.MyLog;

public class SideScrollManager extends LinearLayoutManager {


    /**
     * A child at or beyond mShrinkDistance × half the extent is scaled to 1 - mShrinkAmount, that
     * is 0.5.
     */
    private final float mShrinkAmount = 0.5f;
    private final float mShrinkDistance = 0.75f;
    private final boolean isColorSelected;
    private Context context;

    public SideScrollManager(Context context, int orientation, boolean reverseLayout, boolean isColorSelected) {
        super(context, orientation, reverseLayout);
        this.context = context;
        this.isColorSelected = isColorSelected;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrolling by 0 moves nothing, but it runs the scaling pass over the freshly laid-out
        // children.
        super.onLayoutChildren(recycler, state);
        scrollVerticallyBy(0, recycler, state);
        scrollHorizontallyBy(0, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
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
                // The distance is capped at d1, so the scale stays between 1 and 0.5.
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                // Linear interpolation: with a width of 1000, midpoint is 500 and d1 is 375. A
                // child centred at 700 gives d = 200 and a scale of 1 - 0.5 × 200 / 375 ≈ 0.73. A
                // child centred at 900 is capped at d = 375 and gets 0.5.
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                try {
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                } catch (Exception e) {
                    MyLog.debugLog("SideScrollManager", "set scale error: " + e.getMessage());
                }
            }
            return scrolled;
        } else {
            return 0;
        }
    }

    /**
     * Accent when the child's midpoint is under 20 px from the centre, white otherwise; only the
     * side_scroll_line view is recoloured.
     */
    private void selectChild(float childMidPoint, View child, float midpoint) {

        float diff = 20.0f;
        if (Math.abs(childMidPoint - midpoint) < diff)
            colorChild(child, ContextCompat.getColor(context, R.color.colorAccent));
        else
            colorChild(child, Color.WHITE);

    }

    /**
     * The child must be a ViewGroup that contains side_scroll_line, otherwise the cast or the
     * setBackgroundColor call throws.
     */
    private void colorChild(View child, int white) {
        ViewGroup vGroup = (ViewGroup) child;
        View view = vGroup.findViewById(R.id.side_scroll_line);
        view.setBackgroundColor(white);
    }

    private void setChildrenColor(float childMidPoint, View child, float midpoint) {
        float diff = 20.0f;
        if (Math.abs(childMidPoint - midpoint) < diff)
            colorChildren(child, ContextCompat.getColor(context, R.color.colorAccent));
        else
            colorChildren(child, Color.WHITE);

    }

    /**
     * Paints every direct child of the item with the colour; deeper descendants keep their own
     * backgrounds.
     */
    private void colorChildren(View child, int white) {
        ViewGroup vGroup = (ViewGroup) child;
        for (int i = 0; i < vGroup.getChildCount(); i++) {
            vGroup.getChildAt(i).setBackgroundColor(white);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (getOrientation() == VERTICAL) {
            int scrolledHeigh = super.scrollVerticallyBy(dy, recycler, state);
            float midpointH = getHeight() / 2.f;
            float d0h = 0.f;
            // Vertical counterpart of the horizontal pass, using height and top/bottom edges with
            // the same 0.5 to 1 scale range.
            float d1h = mShrinkDistance * midpointH;
            float s0h = 1.f;
            float s1h = 1.f - mShrinkAmount;

            for (int i = 0; i < getChildCount(); i++) {
                View violetView = getChildAt(i);
                float childMidHPoint = (getDecoratedBottom(violetView) + getDecoratedTop(violetView)) / 2.f;
                float dh = Math.min(d1h, Math.abs(midpointH - childMidHPoint));

                float scaleH = s0h + (s1h - s0h) * (dh - d0h) / (d1h - d0h);

                try {
                    violetView.setScaleX(scaleH);
                    violetView.setScaleY(scaleH);
                } catch (Exception e) {
                    MyLog.debugLog("SideScrollManager", "set scale error: " + e.getMessage());
                }
            }
            return scrolledHeigh;
        } else {
            return 0;
        }
    }
}
