package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom View for the right side Menu - blocks all touch events
 */
public class MainRightMenuCustomView extends View {
    public MainRightMenuCustomView(Context context) {
        super(context);
        init();
    }

    public MainRightMenuCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainRightMenuCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Returning true consumes every touch, so nothing reaches the views underneath.
        setOnTouchListener((view, motionEvent) -> true); // Disable all touch events
    }

    /**
     * Every visibility request is ignored, so the menu keeps its initial visibility.
     */
    @Override
    public void setVisibility(int visibility) {
        // disable ability to set visibility
    }
}
