/*
 * Vertical text view shown only on Samsung devices running Android O or later while the current
 * mode is video, video pro, boomerang or loop, and GONE in every other case. The device check runs
 * in init, and the mode is read from the state machine in init and again on each onUpdateUI call.
 * Animations are ignored unless the view is visible, and the public setVisibility does nothing.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.miderex.pictar.hippocode.state.ModeStateMachine;

public class UnavailableTextView extends BaseVerticalCustomTextView {

    private boolean isSamsung8;

    public UnavailableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void init() {
        super.init();
        setIsSamsung8();
        setVisibilityIfModeAvailable(modeStateMachine.getCurrentMode().getModeId());
    }

    @Override
    public void onUpdateUI(ModeStateMachine modeStateMachine) {
        setVisibilityIfModeAvailable(modeStateMachine.getCurrentMode().getModeId());
    }

    private void setIsSamsung8() {
        isSamsung8 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }

    private void setVisibilityIfModeAvailable(int modeId) {
        // For example, a Samsung device on API 26 in CAMERA_MODE_VIDEO gives VISIBLE, while the
        // same device in any other mode, or a device from any other maker, gives GONE.
        setVisibilityInSuper((isVideoMode(modeId) && isSamsung8) ? VISIBLE : GONE);
    }

    private boolean isVideoMode(int modeId) {
        return (modeId == ModeStateMachine.Mode.CAMERA_MODE_VIDEO_PRO.value
                || modeId == ModeStateMachine.Mode.CAMERA_MODE_VIDEO.value
                || modeId == ModeStateMachine.Mode.CAMERA_MODE_BOOMERANG.value
                || modeId == ModeStateMachine.Mode.CAMERA_MODE_LOOP.value);
    }

    @Override
    public void setAnimation(Animation animation) {
        if (getVisibility() == View.VISIBLE) {
            super.setAnimation(animation);
        }
    }

    @Override
    public void startAnimation(Animation animation) {
        if (getVisibility() == View.VISIBLE) {
            super.startAnimation(animation);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing
    }
}
