package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import io.reactivex.disposables.CompositeDisposable;

import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.screens.mainscreen.customviews.CustomHistogram;

/**
 * HippoWrapper for the Custom Histogram - enables multiple visibility states
 */
public class ReactiveCustomHistogram extends CustomHistogram {
    /**
     * Assigned before init() in each constructor, because init() uses it at once.
     */
    ModeStateMachine modeStateMachine;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public ReactiveCustomHistogram(Context context) {
        super(context);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public ReactiveCustomHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public ReactiveCustomHistogram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    // INITIATE THE CUSTOM HISTOGRAM CLASS
    private void init() {
        // Set current View State
        setViewState();

        // Subscribe for whenever the ModeStateMachine model changes
        subscriptions.add(modeStateMachine.getModeStateMachineObservable()
                .doOnNext(machine -> setViewState()) // Change visibility state
                .subscribe());

        // Subscribe for whenever an Overlay screen opens
        subscriptions.add(modeStateMachine.getIsOverlayScreenOpenObservable()
                .doOnNext(isOpen -> setViewState()) // Change visibility state
                .subscribe());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (subscriptions.size() == 0) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Method that sets the view visibility according to "histogram mode" and view state
     */
    private void setViewState() {
        // Only histogram mode 1 honours the view state; every other mode forces GONE.
        if (modeStateMachine.getPrefs().getCurrentHistogramMode() == 1) {
            // Based on the current view state set visibility
            switch (modeStateMachine.getViewState((String) getTag())) {
                case STATE_VISIBLE:
                    super.setVisibility(VISIBLE);
                    setEnabled(true);
                    break;
                case STATE_INVISIBLE:
                    // STATE_INVISIBLE maps to GONE here, not INVISIBLE, so the histogram frees its
                    // layout space.
                    super.setVisibility(GONE);
                    setEnabled(true);
                    break;
                case STATE_DISABLED:
                    super.setVisibility(VISIBLE);
                    setEnabled(false);
                    break;
            }
        } else {
            // Always set it to gone in any other histogram mode
            super.setVisibility(GONE);
        }
    }

    /**
     * Outside calls are ignored; visibility changes only through setViewState.
     */
    @Override
    public void setVisibility(int visibility) {
        // Disable ability to set the view's visibility. The visibility of the view will only be determined by the view state
    }

    /**
     * startAnimation runs only while VISIBLE, so a hidden histogram cannot be animated back into
     * view.
     */
    @Override
    public void startAnimation(Animation animation) {
        // Only animate when the view is visible
        if(getVisibility() == VISIBLE){
            super.startAnimation(animation);
        }
    }
}
