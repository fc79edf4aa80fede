package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose visibility only its owner sets, through setVisibilityInSuper; a
 * ConstraintSet applied to the parent leaves it as it is.
 */
public class VisibilityFixImageView extends AppCompatImageView {

    public VisibilityFixImageView(Context context) {
        super(context);
    }

    public VisibilityFixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibilityFixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        // visibility is driven by the owner, see setVisibilityInSuper
    }

    /**
     * The only way to change this view's visibility. It calls the platform setter that the
     * override above suppresses.
     */
    public void setVisibilityInSuper(int visibility) {
        super.setVisibility(visibility);
    }
}
