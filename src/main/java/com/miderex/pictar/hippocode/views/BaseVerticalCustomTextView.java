/*
 * A vertical text view whose visibility follows the mode state machine through its String tag. It
 * has only the two-argument constructor used for inflation, which injects the manager, applies the
 * current state and subscribes to mode emissions. Detach disposes the subscription and attach
 * restores it. Plain setVisibility is ignored, and both setAnimation and startAnimation act only
 * while the view is VISIBLE.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.view.VerticalTextView;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class BaseVerticalCustomTextView extends VerticalTextView {

    @Inject
    public ModeStateMachineManager modeStateMachine;

    public BaseVerticalCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        PictarApplication.getAppComponent().inject(this);
        setVisibilityState(modeStateMachine);
        subscribeToModes();
    }

    /**
     * It is null before the first subscribe and disposed after detach, and either case triggers a
     * fresh subscription in onAttachedToWindow.
     */
    private Disposable modeSubscription;

    private void subscribeToModes() {
        modeSubscription = modeStateMachine.getModeStateMachineObservable()
                .doOnNext(this::onUpdateUI)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The state is re-applied before resubscribing, so a mode change made while detached shows
        // up on reattach.
        if (modeSubscription == null || modeSubscription.isDisposed()) {
            setVisibilityState(modeStateMachine);
            subscribeToModes();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (modeSubscription != null) {
            modeSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    public void setVisibilityState(ModeStateMachineManager modeStateMachineManager) {

        // The tag must be a String or null. STATE_INVISIBLE clears any animation, then sets GONE,
        // and states other than the two listed leave visibility unchanged.
        switch (modeStateMachineManager.getViewState((String) getTag())) {
            case STATE_VISIBLE:
                super.setVisibility(VISIBLE);
                break;
            case STATE_INVISIBLE:
                clearAnimation();
                super.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void onUpdateUI(ModeStateMachine mode) {
        setVisibilityState(mode);
    }

    public void setVisibilityInSuper(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Re-applies the current state from the injected manager when a caller asks for it.
     */
    public void updateVisibilityPerModeStateMachine() {
        setVisibilityState(modeStateMachine);
    }

    @Override
    public void setVisibility(int visibility) {
        // visibility is driven by the mode state machine, see setVisibilityInSuper
    }

    @Override
    public void setAnimation(Animation animation) {
        if (getVisibility() == VISIBLE) {
            super.setAnimation(animation);
        }
    }

    /**
     * Unlike BaseCustomTextView, this class also guards startAnimation, so no animation starts on
     * a hidden view.
     */
    @Override
    public void startAnimation(Animation animation) {
        if (getVisibility() == VISIBLE) {
            super.startAnimation(animation);
        }
    }

}
