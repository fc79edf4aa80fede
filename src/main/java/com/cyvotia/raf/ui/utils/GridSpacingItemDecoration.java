/*
 * Spaces RecyclerView grid items evenly. Each item gets half the gap on every side, and the
 * RecyclerView itself is padded by the same halves. Outer edges therefore get a half gap plus the
 * padding, and neighbouring halves add up to the full gap between items.
 */
package com.cyvotia.raf.ui.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int halfHorizontalSpace;
    private final int halfVerticalSpace;

    public GridSpacingItemDecoration(int horizontalSpace, int verticalSpace) {
        // Integer division drops an odd pixel: a gap of 9 gives halves of 4, so items end up 8
        // pixels apart.
        this.halfHorizontalSpace = horizontalSpace / 2;
        this.halfVerticalSpace = verticalSpace / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Apply padding for first & last rows/columns
        if (parent.getPaddingLeft() != halfHorizontalSpace) {
            parent.setPadding(halfHorizontalSpace, halfVerticalSpace, halfHorizontalSpace, halfVerticalSpace);
            parent.setClipToPadding(false);
        }
        outRect.top = outRect.bottom = halfVerticalSpace;
        outRect.right = outRect.left = halfHorizontalSpace;
    }
}
