/*
 * A ConstraintLayout whose public setVisibility does nothing, so callers cannot show or hide it
 * through that method. The three constructors only pass their arguments to the parent.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BaseCustomConstraintLayout extends ConstraintLayout {

    public BaseCustomConstraintLayout(Context context) {
        super(context);
    }

    public BaseCustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every call is dropped, so the visibility value passed in never takes effect.
     */
    @Override
    public void setVisibility(int visibility) {
        // visibility requests from outside are ignored
    }
}
