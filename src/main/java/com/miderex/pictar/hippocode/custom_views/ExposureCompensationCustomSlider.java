package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.screens.mainscreen.customviews.CustomExposureCompensationSlider;

/**
 * Custom View that extends the default Exposure Compensation slider
 */
public class ExposureCompensationCustomSlider extends CustomExposureCompensationSlider {
    public ExposureCompensationCustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExposureCompensationCustomSlider(Context context, AttributeSet attrs,
                                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every outside visibility change is ignored, so the slider keeps whatever visibility the
     * superclass set during construction.
     */
    @Override
    public void setVisibility(int visibility) {
        // Disable ability to set the view's visibility
    }
}
