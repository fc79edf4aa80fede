/*
 * Shows a plain view only in video mode on Samsung devices at API 26 or higher, and keeps it GONE
 * in every other case. The constructor takes the singleton state machine and runs init. init
 * computes the device check, subscribes to state machine updates that go through onUpdateUI, and
 * applies the rule once to the current mode. The subscription is disposed on detach. The next
 * attach subscribes again and reapplies the rule, so mode changes made while detached still take
 * effect. setVisibility ignores callers.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.miderex.pictar.hippoCode.ModeStateMachine;

import io.reactivex.disposables.Disposable;

/**
 * x is visible only in video mode on samsung devices running android 8.0 or later
 */
public class UnavailableView extends View {
    public ModeStateMachine modeStateMachine;
    /**
     * Fixed for the device; init computes it before any visibility is applied.
     */
    private boolean isSamsung8;
    private Disposable modeSubscription;

    public UnavailableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public void init() {
        setIsSamsung8();
        modeSubscription = modeStateMachine.getModeStateMachineObservable().doOnNext(this::onUpdateUI).subscribe();
        setVisibilityIfModeAvailable(modeStateMachine.getCurrentMode().getModeId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only a subscription that a detach has disposed. The constructor's subscription
        // is reused on first attach.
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

    public void onUpdateUI(ModeStateMachine modeStateMachine) {
        setVisibilityIfModeAvailable(modeStateMachine.getCurrentMode().getModeId());
    }

    private void setIsSamsung8() {
        isSamsung8 = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }

    private void setVisibilityIfModeAvailable(int modeId) {
        // For example, video mode on a Samsung at API 26 or above gives VISIBLE, while any other
        // mode id, or any other manufacturer, gives GONE.
        super.setVisibility(modeId == ModeStateMachine.Mode.CAMERA_MODE_VIDEO.value && isSamsung8 ? VISIBLE : GONE);
    }

    // visibility is controlled only by the current mode
    @Override
    public void setVisibility(int visibility) {
    }

    @Override
    public void setAnimation(Animation animation) {
        // While the view is hidden, incoming animations are dropped rather than attached, so
        // showing it later does not replay them.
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
