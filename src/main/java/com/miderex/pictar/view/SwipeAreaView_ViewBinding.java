/*
 * Copies the swipe threshold and the arrow's bottom margin, as pixel sizes, into the
 * package-private fields of SwipeAreaView when ButterKnife.bind runs. Both other constructors pass
 * on to the Context constructor, and unbind has no work because no views or listeners are held.
 */
package com.miderex.pictar.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.miderex.pictar.R;

/**
 * Binds the dimension resources of the {@link SwipeAreaView}.
 */
public class SwipeAreaView_ViewBinding implements Unbinder {

    public SwipeAreaView_ViewBinding(SwipeAreaView target) {
        this(target, target.getContext());
    }

    /** DO NOT USE. */
    @Deprecated
    public SwipeAreaView_ViewBinding(SwipeAreaView target, View view) {
        this(target, view.getContext());
    }

    public SwipeAreaView_ViewBinding(SwipeAreaView target, Context context) {
        Resources resources = context.getResources();
        target.MIN_DISTANCE = resources.getDimensionPixelSize(R.dimen.side_scroll_swipe_distance);
        target.leftArrowBottomMargin = resources.getDimensionPixelSize(R.dimen.left_arrow_bottom_margin);
    }

    @Override public void unbind() { }
}
