/*
 * A horizon line view that follows the current mode's setting for its tag key, refreshed on each
 * mode event through one Disposable. Detaching disposes the subscription, and attaching with no
 * live subscription runs init again, re-reading the state. Every state change first clears any
 * animation.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import io.reactivex.disposables.Disposable;

import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.view.HorizonLineView;

public class CustomHorizonLineView extends HorizonLineView{
    ModeStateMachine modeStateMachine = ModeStateMachine.getInstance(getContext());
    private Disposable modeSubscription;
    public CustomHorizonLineView(Context context) {
        super(context);
        init();
    }

    public CustomHorizonLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){

        setViewState();

        modeSubscription = modeStateMachine.getModeStateMachineObservable()
                .doOnNext(modeStateMachine -> setViewState())
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (modeSubscription == null || modeSubscription.isDisposed()) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (modeSubscription != null) {
            modeSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }
    private void setViewState() {

        switch (modeStateMachine.getViewState((String) this.getTag())){
            case STATE_VISIBLE:
                this.clearAnimation();
                super.setVisibility(VISIBLE);
                setEnabled(true);
                break;
            case STATE_INVISIBLE:
                this.clearAnimation();
                // INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
                super.setVisibility(INVISIBLE);
                setEnabled(true);
                break;
            // Disabled keeps the view shown but turns off its enabled flag; special and
            // non-existent states change nothing.
            case STATE_DISABLED:
                this.clearAnimation();
                super.setVisibility(VISIBLE);
                setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * While the view is VISIBLE, the animation is attached with super.setAnimation instead of
     * being started here; otherwise it is dropped.
     */
    @Override
    public void startAnimation(Animation animation) {
        if (this.getVisibility() == VISIBLE) {
            super.setAnimation(animation);
        }
    }

    /**
     * Discards its argument, so visibility changes only through setViewState.
     */
    @Override
    public void setVisibility(int visibility) {

    }
}
