/*
 * Standalone view with the same rule as UnavailableTextView: visible only on Samsung devices
 * running Android O or later while the current mode is one of four video-type modes, otherwise
 * GONE. init injects the manager, computes the device flag, subscribes to mode state machine
 * emissions and applies the current mode. Detaching disposes the subscription; the next attach
 * subscribes again and reapplies the current mode without re-injecting. Outside calls to
 * setVisibility do nothing, and animations run only while the view is visible.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class UnavailableView extends View {

    @Inject public ModeStateMachineManager modeStateMachine;

    private boolean isSamsung8;
    private Disposable modeSubscription;

    public UnavailableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        PictarApplication.getAppComponent().inject(this);
        setIsSamsung8();
        modeSubscription = modeStateMachine.getModeStateMachineObservable().doOnNext(this::onUpdateUI).subscribe();
        setVisibilityIfModeAvailable(modeStateMachine.getCurrentMode().getModeId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The manager injected in init is reused here; only the subscription and the visibility
        // are rebuilt.
        if (modeSubscription == null || modeSubscription.isDisposed()) {
            modeSubscription = modeStateMachine.getModeStateMachineObservable().doOnNext(this::onUpdateUI).subscribe();
            setVisibilityIfModeAvailable(modeStateMachine.getCurrentMode().getModeId());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (modeSubscription != null) {
            modeSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Reads the mode from the emitted state machine, not from the injected manager.
     */
    public void onUpdateUI(ModeStateMachine modeStateMachine) {
        setVisibilityIfModeAvailable(modeStateMachine.getCurrentMode().getModeId());
    }

    private void setIsSamsung8() {
        // Build values do not change while the app runs, so computing this once in init is enough.
        isSamsung8 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }

    private void setVisibilityIfModeAvailable(int modeId) {
        super.setVisibility((isVideoMode(modeId) && isSamsung8) ? VISIBLE : GONE);
    }

    private boolean isVideoMode(int modeId) {
        return (modeId == ModeStateMachine.Mode.CAMERA_MODE_VIDEO_PRO.value
                || modeId == ModeStateMachine.Mode.CAMERA_MODE_VIDEO.value
                || modeId == ModeStateMachine.Mode.CAMERA_MODE_BOOMERANG.value
                || modeId == ModeStateMachine.Mode.CAMERA_MODE_LOOP.value);
    }

    @Override
    public void setAnimation(Animation animation) {
        // Guarded like startAnimation so a hidden view does not get an animation attached.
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
