/*
 * A vertical text view used for a battery percentage that refuses compound drawables set by
 * resource ID.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.view.VerticalTextView;

public class BatteryPercentageCustomTextView extends VerticalTextView {

    public BatteryPercentageCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this int-resource overload is blocked; the other compound-drawable setters keep their
     * normal behaviour.
     */
    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        // compound drawables are not shown on this view
    }
}
