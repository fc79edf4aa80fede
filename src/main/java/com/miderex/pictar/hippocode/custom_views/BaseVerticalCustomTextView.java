/*
 * A vertical text view that is shown or hidden according to the current mode's setting for its tag
 * key. It subscribes to mode events in init, disposes the subscription on detach and, on a later
 * attach, re-reads the state and subscribes again. Both setAnimation and startAnimation are
 * ignored unless the view is VISIBLE, and outside callers change visibility only through
 * setVisibilityInSuper.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.disposables.Disposable;
import android.view.animation.Animation;

import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.view.VerticalTextView;

public class BaseVerticalCustomTextView extends VerticalTextView {

    public ModeStateMachine modeStateMachine = ModeStateMachine.getInstance(getContext());
    private Disposable modeSubscription;

    public BaseVerticalCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        // Applied directly first because mode events emitted before subscribing are not replayed.
        setVisibilityState(this.modeStateMachine);
        modeSubscription = this.modeStateMachine.getModeStateMachineObservable()
                .doOnNext(this::onUpdateUI)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view still subscribed from init skips this; only a disposed subscription is rebuilt.
        if (modeSubscription == null || modeSubscription.isDisposed()) {
            setVisibilityState(this.modeStateMachine);
            modeSubscription = this.modeStateMachine.getModeStateMachineObservable()
                    .doOnNext(this::onUpdateUI)
                    .subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (modeSubscription != null) {
            modeSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void setVisibilityState(ModeStateMachine modeStateMachine) {

        // Hidden views have their animation cleared and are set GONE. Disabled ones become visible
        // with the enabled flag unchanged, and special or non-existent states change nothing.
        switch (modeStateMachine.getViewState((String) this.getTag())) {
            case STATE_VISIBLE:
                super.setVisibility(VISIBLE);
                setEnabled(true);
                break;
            case STATE_INVISIBLE:
                clearAnimation();
                super.setVisibility(GONE);

                break;
            case STATE_DISABLED:
                super.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void onUpdateUI(ModeStateMachine modeStateMachine) {
        this.setVisibilityState(modeStateMachine);
    }

    public void setVisibilityInSuper(int value) {
        super.setVisibility(value);
    }

    @Override
    public void setVisibility(int visibility) {

    }

    @Override
    public void setAnimation(Animation anim) {
        if (this.getVisibility() == VISIBLE) {
            super.setAnimation(anim);
        }
    }


    @Override
    public void startAnimation(Animation animation) {
        if (this.getVisibility() == VISIBLE) {
            super.startAnimation(animation);
        }
    }
}
