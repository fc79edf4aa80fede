package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;

/**
 * Custom View that overrides the default Touch Layer of the app
 */
public class CustomTouchViewOverlay extends TouchViewOverlay {
    /**
     * Assigned in every constructor before init() runs, because init() reads it at once; the
     * instance comes from the shared getInstance call.
     */
    public ModeStateMachine modeStateMachine;

    public CustomTouchViewOverlay(Context context) {
        super(context);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public CustomTouchViewOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public CustomTouchViewOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    /**
     * Bumped on every attach and detach; a subscription ends once it no longer matches.
     */
    private volatile int subscriptionGeneration;

    // INITIATE THE CUSTOM TOUCH LAYER
    private void init() {
        // Set the current visibility state
        setViewState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setViewState();

        // Subscribe for whenever the ModeStateMachine model changes, while attached
        final int generation = ++subscriptionGeneration;
        modeStateMachine.getModeStateMachineObservable()
                .takeWhile(machine -> generation == subscriptionGeneration)
                .doOnNext(machine -> setViewState()) // Change visibility state
                .subscribe();
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptionGeneration++;
        super.onDetachedFromWindow();
    }

    /**
     * Method that checks the current view state in the ModeStateMachine and sets the visibility of the view
     */
    private void setViewState() {
        // The tag is cast to String and used as the key for the view state, so a non-String tag
        // would throw ClassCastException here.
        switch (modeStateMachine.getViewState((String) getTag())) {
            case STATE_VISIBLE:
                clearAnimation(); // In case there was currently an animation
                // super is called directly because this class's own setVisibility override ignores
                // every call.
                super.setVisibility(VISIBLE); // Inner call to set visible
                setEnabled(true); // Make it clickable
                break;
            case STATE_INVISIBLE:
                clearAnimation(); // In case there was currently an animation
                // INVISIBLE keeps the layout space, and the view stays enabled, so only
                // STATE_DISABLED turns touch handling off.
                super.setVisibility(INVISIBLE); // Inner call to set invisible
                setEnabled(true); // Make it clickable
                break;
            case STATE_DISABLED:
                clearAnimation(); // In case there was currently an animation
                super.setVisibility(VISIBLE); // Inner call to set visible
                setEnabled(false); // Make it un-clickable
                break;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Disable ability to set the view's visibility. The visibility of the view will only be determined by the
        // view state
    }

    /**
     * Animations handed in while the view is INVISIBLE are dropped, so an animation cannot show it
     * again against the view state.
     */
    @Override
    public void setAnimation(Animation animation) {
        // Only animate if the current visibility is different from invisible
        if (getVisibility() != INVISIBLE) {
            super.setAnimation(animation);
        }
    }
}
