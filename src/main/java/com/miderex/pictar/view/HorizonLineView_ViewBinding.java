/*
 * Copies three dimension resources, as pixel sizes, into the package-private fields of
 * HorizonLineView when ButterKnife.bind runs. The View and target-only constructors both pass on
 * to the Context constructor, and unbind has nothing to release because only resource values were
 * copied.
 */
package com.miderex.pictar.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.miderex.pictar.R;

/**
 * Binds the dimension resources of the {@link HorizonLineView}.
 */
public class HorizonLineView_ViewBinding implements Unbinder {

    public HorizonLineView_ViewBinding(HorizonLineView target) {
        this(target, target.getContext());
    }

    /** DO NOT USE. */
    @Deprecated
    public HorizonLineView_ViewBinding(HorizonLineView target, View view) {
        this(target, view.getContext());
    }

    public HorizonLineView_ViewBinding(HorizonLineView target, Context context) {
        Resources resources = context.getResources();

        target.horizonLineHeight = resources.getDimensionPixelSize(R.dimen.horizon_line_height);
        target.horizonLineBottomMarginDefault = resources.getDimensionPixelSize(R.dimen.horizon_line_bottom_margin);
        target.degreeTextSize = resources.getDimensionPixelSize(R.dimen.degree_text_size);
    }

    @Override public void unbind() { }
}
