/*
 * A ConstraintLayout that can be checked. setChecked or toggle flips a boolean flag. While the
 * flag is set, onCreateDrawableState adds both the activated and checked states, so state-list
 * drawables and colors on the layout render as selected. Changing the flag calls
 * refreshDrawableState, which leads back into onCreateDrawableState to rebuild the state array.
 */
package com.cyvotia.raf.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CheckableConstraintLayout extends ConstraintLayout implements Checkable {

    private final static int[] CHECKED_STATE_SET = {
            android.R.attr.state_activated,
            android.R.attr.state_checked
    };

    private boolean mChecked;

    public CheckableConstraintLayout(Context context) {
        super(context);
    }

    public CheckableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The extra space must be at least the length of CHECKED_STATE_SET, or mergeDrawableStates
        // would have no free slots to copy the two added states into.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 20);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value again does nothing, which avoids a needless redraw.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
            refreshDrawableState();

        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
