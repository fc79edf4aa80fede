/*
 * Exposure compensation slider that ignores the normal setVisibility entry point. To show or hide
 * it, callers use setVisibilityInSuper, which passes the value straight to the parent class.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.screens.mainscreen.customviews.CustomExposureCompensationSlider;

public class ExposureCompensationCustomSlider extends CustomExposureCompensationSlider {

    public ExposureCompensationCustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExposureCompensationCustomSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVisibilityInSuper(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing, visibility set through setVisibilityInSuper
    }
}
