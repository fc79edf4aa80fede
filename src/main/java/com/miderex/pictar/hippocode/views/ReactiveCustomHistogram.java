/*
 * Histogram view whose visibility depends on the preferences' histogram mode and the mode state
 * machine. init injects the dependencies and computes the state once. It then recomputes the state
 * on every state-machine event and every overlay open or close event. The histogram is shown only
 * when histogram mode is 1 and the state machine reports STATE_VISIBLE for the view's tag. Public
 * setVisibility does nothing, so visibility changes go through setVisibilityInSuper. Subscriptions
 * are cleared on detach, and a reattach runs init again.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.customviews.CustomHistogram;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ReactiveCustomHistogram extends CustomHistogram {
    @Inject
    public ModeStateMachineManager modeStateMachine;
    @Inject
    LocalData prefs;

    /**
     * clear on detach disposes both subscriptions but leaves the container usable and empty, so a
     * size of 0 is the signal to rebuild.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public ReactiveCustomHistogram(Context context) {
        super(context);
        init();
    }

    public ReactiveCustomHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReactiveCustomHistogram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection has to come first, because setViewState and both subscriptions read prefs and
        // modeStateMachine.
        PictarApplication.getAppComponent().inject(this);
        setViewState();
        subscriptions.add(modeStateMachine.getModeStateMachineObservable()
                .doOnNext(modeStateMachineManager -> setViewState())
                .subscribe());
        subscriptions.add(modeStateMachine.getIsOverlayScreenOpenObservable()
                .doOnNext(isOverlayOpen -> setViewState())
                .subscribe());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (subscriptions.size() == 0) {
            // Runs the whole of init again, so the view is re-injected and its state is refreshed
            // at once on reattach.
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    private void setViewState() {
        // Example: histogram mode 1 with STATE_INVISIBLE gives GONE but enabled. Histogram mode 0
        // gives GONE whatever the state machine says.
        if (prefs.getCurrentHistogramMode() == 1) {
            // The view's tag is cast to String and used as the state machine's key. States other
            // than the two handled ones leave visibility unchanged.
            switch (modeStateMachine.getViewState((String) getTag())) {
                case STATE_VISIBLE:
                    super.setVisibility(View.VISIBLE);
                    setEnabled(true);
                    break;
                case STATE_INVISIBLE:
                    super.setVisibility(View.GONE);
                    setEnabled(true);
                    break;
            }
        } else super.setVisibility(View.GONE);
    }

    /**
     * Never calls super, so outside calls cannot override the visibility worked out by
     * setViewState.
     */
    @Override
    public void setVisibility(int visibility) {
        //Must be empty
    }

    @Override
    public void startAnimation(Animation animation) {
        // Animations start only while the histogram is visible, so a hidden histogram is never
        // animated.
        if (getVisibility() == View.VISIBLE)
            super.startAnimation(animation);
    }

    /**
     * The one public way to change visibility; it also redraws the view.
     */
    public void setVisibilityInSuper(int visibility) {
        super.setVisibility(visibility);
        invalidate();
    }
}
