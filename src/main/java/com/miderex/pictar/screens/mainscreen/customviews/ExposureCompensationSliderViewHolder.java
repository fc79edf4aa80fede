/*
 * Draws one exposure tick: the bound mark's length in dp becomes the width of the inner item view,
 * its height is fixed at 2 dp, and the mark's color id picks between the selected and unselected
 * rounded backgrounds.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.R;

class ExposureCompensationSliderViewHolder extends RecyclerView.ViewHolder {
    private final static int DEFAULT_HEIGHT = 2;

    private final View item;

    ExposureCompensationSliderViewHolder(View view) {
        super(view);
        item = view.findViewById(R.id.item);
    }

    void paint(ExposureCompensationSliderAdapter.ScaleMark scaleMark) {
        Resources r = item.getResources();
        // Both sizes are converted from dp to pixels with the display density and then truncated
        // to int; at density 2.0 a 24 dp mark becomes 48 px wide and 4 px high.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT, r.getDisplayMetrics());
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scaleMark.getLength(), r.getDisplayMetrics());
        // The new params carry only width and height, so each bind sets the size afresh, whatever
        // mark the recycled view showed before.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((int) width, (int) height);
        item.setLayoutParams(params);
        // Only R.color.white counts as unselected; any other color id gets the selected
        // background.
        if (scaleMark.getColor() == R.color.white) {
            item.setBackground(item.getResources().getDrawable(R.drawable.exposure_compensation_round_unselected_item));
        } else {
            item.setBackground(item.getResources().getDrawable(R.drawable.exposure_compensation_round_selected_item));
        }
    }
}
