/*
 * A ConstraintLayout whose public setVisibility is overridden with an empty body, so visibility
 * requested through that method has no effect. The three constructors only pass through to
 * ConstraintLayout.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class BaseCustomConstraintLayout
        extends ConstraintLayout {
    public BaseCustomConstraintLayout(Context context) {
        super(context);
    }

    public BaseCustomConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {

    }
}
