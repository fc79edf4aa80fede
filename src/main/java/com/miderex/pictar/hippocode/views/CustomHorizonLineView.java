/*
 * Horizon line whose visibility follows the mode state machine's view state for the view's tag; it
 * only accepts animations while visible. It keeps a single mode-change subscription, which is
 * created in init, disposed on detach, and rebuilt on the next attach together with a fresh
 * setViewState. It hides with INVISIBLE, so the line keeps its layout space when hidden.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.view.HorizonLineView;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class CustomHorizonLineView extends HorizonLineView {

    @Inject
    public ModeStateMachineManager modeStateMachine;

    /**
     * Null before the first subscription. A disposed value after detach tells onAttachedToWindow
     * to subscribe again.
     */
    private Disposable modeSubscription;

    public CustomHorizonLineView(Context context) {
        super(context);
        init();
    }

    public CustomHorizonLineView(Context context, AttributeSet attributes) {
        super(context, attributes);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);

        setViewState();

        // Only mode changes trigger a refresh here, not overlay screen changes; the subscription
        // has no error handler and is disposed while the view is detached.
        subscribeToModeChanges();
    }

    private void subscribeToModeChanges() {
        modeSubscription = modeStateMachine.getModeStateMachineObservable()
                .doOnNext(state ->{
                    setViewState();
                }).subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The state is refreshed first because mode changes made while detached had no subscriber.
        if (modeSubscription == null || modeSubscription.isDisposed()) {
            setViewState();
            subscribeToModeChanges();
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
        switch (modeStateMachine.getViewState((String) getTag())) {
            case STATE_VISIBLE:
                // clearAnimation stops any running animation so it does not continue across the
                // visibility switch.
                clearAnimation();
                super.setVisibility(View.VISIBLE);
                break;
            case STATE_INVISIBLE:
                clearAnimation();
                super.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing, visibility set by init
    }

    @Override
    public void startAnimation(Animation animation) {
        // The animation is handed to setAnimation instead of super.startAnimation, and only while
        // the view is VISIBLE. Otherwise the call is dropped.
        if(getVisibility() == View.VISIBLE) {
            super.setAnimation(animation);
        }
    }
}
