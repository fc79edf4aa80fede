/*
 * Shows or hides the white balance icon based on the current white balance mode, a viewfinder flag
 * and the view state the mode state machine holds for the icon's tag. Visibility is recomputed
 * when the white balance preference emits, when the state machine pushes a state and when the
 * viewfinder flag changes. The subscription is kept in a field so it can be disposed on detach and
 * renewed on the next attach.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import io.reactivex.disposables.Disposable;

public class WhiteBalanceIconCustomView extends BaseCustomImageView {
    private Disposable whiteBalanceSubscription;
    private boolean viewFinderOn;

    public WhiteBalanceIconCustomView(Context context) {
        super(context);
    }

    public WhiteBalanceIconCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteBalanceIconCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        whiteBalanceSubscription = prefs.getWhiteBalanceObservable()
                .doOnNext(mode ->
                        setVisibilityState()
                ).subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a missing or disposed subscription is replaced, so attaching right after init does
        // not subscribe twice.
        if (whiteBalanceSubscription == null || whiteBalanceSubscription.isDisposed()) {
            whiteBalanceSubscription = prefs.getWhiteBalanceObservable()
                    .doOnNext(mode ->
                            setVisibilityState()
                    ).subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (whiteBalanceSubscription != null) {
            whiteBalanceSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibilityState(ModeStateMachineManager modeStateMachine) {
        // The passed state machine is ignored in favour of the inherited field.
        setVisibilityState();
    }

    private void setVisibilityState() {
        // Mode 1 or an open viewfinder hides the icon whatever the view state; otherwise it defers to the state
        // looked up by the view's String tag.
        if (prefs.getCurrentWhiteBalanceMode() != 1 && !viewFinderOn) {
            // The tag must be a String or null, because any other type throws ClassCastException.
            // A state not listed below leaves visibility unchanged.
            switch (modeStateMachine.getViewState((String) getTag())) {
                case STATE_VISIBLE:
                    setVisibilityInSuper(VISIBLE);
                    setEnabled(true);
                    break;
                case STATE_INVISIBLE:
                    clearAnimation();
                    setVisibilityInSuper(GONE);
                    break;
                // STATE_SPECIAL is shown and enabled exactly like STATE_VISIBLE.
                case STATE_SPECIAL:
                    setVisibilityInSuper(VISIBLE);
                    setEnabled(true);
                    break;
                case STATE_DISABLED:
                    setVisibilityInSuper(VISIBLE);
                    setEnabled(false);
                    break;
            }
        } else {
            setVisibilityInSuper(GONE);
            clearAnimation();
        }
    }

    /**
     * hide the icon while the viewfinder is ON
     */
    public void hideViewOnEnablingViewFinder(boolean isOn) {
        // The flag is stored before recomputing so the new value decides the result, and passing
        // false brings back the normal rules.
        viewFinderOn = isOn;
        setVisibilityState();
    }

    @Override
    public void startAnimation(Animation animation) {
        // Animations are dropped while the icon is not visible, so callers can start them without
        // checking visibility first.
        if (getVisibility() == VISIBLE)
            super.startAnimation(animation);
    }
}
