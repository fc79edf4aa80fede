/*
 * Controls a timer button's visibility from two inputs: the stored timer mode, and the view state
 * the state machine holds for this view's tag. When the timer mode is 1, setVisibilityState makes
 * the button GONE and clears its animation. Otherwise the view state picks one of three results:
 * VISIBLE and enabled, GONE, or VISIBLE but disabled. An overlay change reruns the same rule after
 * the base class handles it. Animations start only while the button is VISIBLE.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * x hidden while timer mode is 1
 */
public class TimerButtonCustomView extends BaseCustomImageView {

    public TimerButtonCustomView(Context context) {
        super(context);
    }

    public TimerButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerButtonCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setVisibilityState(ModeStateMachine machine) {
        // The timer mode is read from modeStateMachine's prefs, while the view state comes from
        // the machine passed in.
        if(modeStateMachine.getPrefs().getCurrentTimerMode() != 1){
            int visibility = VISIBLE;
            // The tag must be a String, or the cast throws a ClassCastException. A state not
            // listed below leaves visibility unchanged.
            switch (machine.getViewState((String) getTag())){
                case STATE_VISIBLE:
                    visibility = modeStateMachine.getPrefs().getCurrentTimerMode() == 1 ? GONE : VISIBLE;
                    setVisibilityInSuper(visibility);
                    setEnabled(true);
                    break;
                case STATE_INVISIBLE:
                    // The animation is cleared first because a view with an attached animation can
                    // still be drawn after being hidden.
                    clearAnimation();
                    visibility = GONE;
                    setVisibilityInSuper(visibility);
                    break;
                case STATE_DISABLED:
                    visibility = VISIBLE;
                    setVisibilityInSuper(visibility);
                    setEnabled(false);
                    break;
            }
        }else{
            setVisibilityInSuper(GONE);
            clearAnimation();
        }
    }

    @Override
    public void updateUIBasedOnOverlay(boolean showOverlay) {
        super.updateUIBasedOnOverlay(showOverlay);
        setVisibilityState(modeStateMachine);
    }

    @Override
    public void startAnimation(Animation animation) {
        if(getVisibility() == VISIBLE){
            super.startAnimation(animation);
        }
    }
}
