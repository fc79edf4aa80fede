/*
 * Image button for the timer whose visibility combines three inputs: the saved timer mode, a local
 * viewfinder flag and the view state the mode state machine gives for this view's tag. Timer mode
 * 1 or an active viewfinder forces it GONE and clears its animation. Otherwise STATE_VISIBLE shows
 * it, STATE_INVISIBLE hides it and STATE_SPECIAL leaves it as it is. Animations start only while
 * it is visible.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

public class TimerButtonCustomView extends BaseCustomImageView {

    /**
     * Set only through hideViewOnEnablingViewFinder and read by setVisibilityState.
     */
    private boolean viewFinderOn; // flag to indicate whether viewFinder is on

    public TimerButtonCustomView(Context context) {
        super(context);
    }

    public TimerButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerButtonCustomView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * the timer button is hidden while the timer mode is 1 or the viewfinder is on;
     * otherwise it follows the mode state machine.
     */
    @Override
    public void setVisibilityState(ModeStateMachineManager modeStateMachine) {
        if (prefs.getCurrentTimerMode() != 1
                && !viewFinderOn) {
            // The tag must be a String, or the cast throws ClassCastException.
            switch (modeStateMachine.getViewState((String) getTag())) {
                case STATE_VISIBLE:
                    setVisibilityInSuper((prefs.getCurrentTimerMode() != 1 ? View.VISIBLE : View.GONE));
                    break;
                case STATE_INVISIBLE:
                    setVisibilityGone();
                    break;
                case STATE_SPECIAL:
                    break;
            }
        } else {
            setVisibilityInSuper(View.GONE);
            clearAnimation();
        }
    }

    public void setVisibilityGone() {
        clearAnimation();
        setVisibilityInSuper(View.GONE);
    }

    @Override
    public void enableView() {
        super.enableView();
        // Reapplied after the base enableView so the timer-mode and viewfinder checks take effect.
        setVisibilityState(modeStateMachine);
    }

    @Override
    public void startAnimation(Animation animation) {
        // only start animation if component is visible
        if (getVisibility() == View.VISIBLE) {
            super.startAnimation(animation);
        }
    }

    /**
     * hide timer when viewfinder is ON
     */
    public void hideViewOnEnablingViewFinder(boolean isOn) {
        viewFinderOn = isOn;
        // Turning it on hides the button at once; turning it off hands visibility back to the base
        // class's state machine update.
        if (isOn) {
            setVisibilityGone();
        } else {
            updateVisibilityPerModeStateMachine();
        }
    }
}
