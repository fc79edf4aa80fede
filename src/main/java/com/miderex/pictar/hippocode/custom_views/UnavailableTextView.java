/*
 * Shows a vertical text label only when the current mode is video on a Samsung device at API 26 or
 * above, and keeps it GONE otherwise. init is called from the constructor: it runs the base setup,
 * computes the device check once and applies the rule to the current mode. onUpdateUI reapplies
 * the rule on each update. Visibility changes only through setVisibilityInSuper, and animations
 * are set or started only while the label is VISIBLE.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * x is visible only in video mode on samsung devices running android 8.0 or later
 */
public class UnavailableTextView extends BaseVerticalCustomTextView {
    private boolean isSamsung8;

    public UnavailableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void init() {
        super.init();
        // This must come before the visibility call, because isSamsung8 is false until it is set.
        setIsSamsung8();
        setVisibilityIfModeAvailable(modeStateMachine.getCurrentMode().getModeId());
    }

    @Override
    public void onUpdateUI(ModeStateMachine modeStateMachine) {
        // super.onUpdateUI is not called, so on updates only this rule decides the label's
        // visibility.
        setVisibilityIfModeAvailable(modeStateMachine.getCurrentMode().getModeId());
    }

    private void setIsSamsung8() {
        isSamsung8 = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }

    private void setVisibilityIfModeAvailable(int modeId) {
        // For example, video mode on a Samsung phone at API 26 or above gives VISIBLE. Any other
        // mode on that phone, or video mode on another maker's phone, gives GONE.
        setVisibilityInSuper(modeId == ModeStateMachine.Mode.CAMERA_MODE_VIDEO.value && isSamsung8 ? VISIBLE : GONE);
    }

    // visibility is controlled only by the current mode
    @Override
    public void setVisibility(int visibility) {
    }

    @Override
    public void setAnimation(Animation animation) {
        if(getVisibility() == VISIBLE){
            super.setAnimation(animation);
        }
    }

    @Override
    public void startAnimation(Animation animation) {
        if(getVisibility() == VISIBLE){
            super.startAnimation(animation);
        }
    }
}
