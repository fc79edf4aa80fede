/*
 * Plain view that consumes every touch and ignores all setVisibility calls, so it keeps the
 * visibility it was created with.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MainRightMenuCustomView extends View {
    public MainRightMenuCustomView(Context context) {
        super(context);
        init();
    }

    public MainRightMenuCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainRightMenuCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Returning true marks each touch as handled, so the touch is not passed on to views below
        // this one.
        setOnTouchListener((v, event) -> true);
    }

    /**
     * Never calls super, so no caller can hide or show this view.
     */
    @Override
    public void setVisibility(int visibility) {
        //Empty
    }
}
