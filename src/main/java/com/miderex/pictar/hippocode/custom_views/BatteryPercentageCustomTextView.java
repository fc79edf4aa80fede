/*
 * A vertical text view in which the resource-id form of
 * setCompoundDrawablesRelativeWithIntrinsicBounds is overridden with an empty body, so drawables
 * set that way are not applied.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.view.VerticalTextView;

public class BatteryPercentageCustomTextView extends VerticalTextView {
    public BatteryPercentageCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {

    }
}
