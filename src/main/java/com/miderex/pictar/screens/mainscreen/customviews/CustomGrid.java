/*
 * Draws a grid overlay of two vertical and two horizontal line views from custom_grid_view, shown
 * as soon as the view is built. setGridSize changes the aspect ratio of the container view. It
 * clones the current constraints of the inner ConstraintLayout, sets the ratio and applies the set
 * back.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;

public class CustomGrid extends ConstraintLayout {
    private ConstraintSet constraintSet;
    @BindView(R.id.grid_View)
    ConstraintLayout constraintLayout;
    @BindView(R.id.vertical1)
    View ver1;
    @BindView(R.id.vertical2)
    View ver2;
    @BindView(R.id.horizontal1)
    View horiz1;
    @BindView(R.id.horizontal2)
    View horiz2;
    @BindView(R.id.container)
    View container;

    public CustomGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomGridView,
                0,
                0
        );

        View view = LayoutInflater.from(context).inflate(R.layout.custom_grid_view,
                this, true);
        ButterKnife.bind(this, view);
        // The lines start visible; setVisibilityGrid changes only the four lines, never the
        // container.
        setVisibilityGrid(VISIBLE);
        a.recycle();

    }

    public void setVisibilityGrid(int visibility) {
        ver1.setVisibility(visibility);
        ver2.setVisibility(visibility);
        horiz1.setVisibility(visibility);
        horiz2.setVisibility(visibility);
    }

    public void setGridSize(String gridRatio) {
        // A new set is cloned on each call, so the ratio is applied on top of the layout's current
        // constraints.
        constraintSet = new ConstraintSet();
        constraintSet.clone(this.constraintLayout);
        // gridRatio must be non-null. Only the exact string "1:1" is swapped for a ratio of two
        // nearly equal numbers; every other string passes through unchanged.
        if (gridRatio.equals("1:1")) {
            gridRatio = "1.0001: 1.0002";
        }
        // The string is used as a ConstraintLayout dimension ratio in width:height form, for
        // example "4:3".
        constraintSet.setDimensionRatio(R.id.container, gridRatio);
        constraintSet.applyTo(this.constraintLayout);
    }

    private int convertDpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
