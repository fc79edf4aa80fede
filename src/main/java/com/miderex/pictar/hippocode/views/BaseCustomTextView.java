/*
 * A text view whose visibility is driven only by the mode state machine. init injects the manager,
 * applies the state for this view's String tag and subscribes to mode emissions. Detach disposes
 * the single subscription, and attach re-applies the state and subscribes again. Plain
 * setVisibility calls are ignored, and setAnimation is accepted only while the view is VISIBLE.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class BaseCustomTextView extends AppCompatTextView {

    @Inject
    public ModeStateMachineManager modeStateMachine;

    /**
     * It is null before the first subscribe and disposed after detach, and onAttachedToWindow
     * treats both cases as a signal to resubscribe.
     */
    private Disposable modeSubscription;

    public BaseCustomTextView(Context context) {
        super(context);
        init();
    }

    public BaseCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Injection must precede the two calls, which both dereference modeStateMachine.
     */
    public void init() {
        PictarApplication.getAppComponent().inject(this);
        setVisibilityState(modeStateMachine);
        subscribeToModes();

    }

    private void subscribeToModes() {
        modeSubscription = modeStateMachine.getModeStateMachineObservable()
                .doOnNext(this::onUpdateUI)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach the current state is applied before resubscribing, so a change made while
        // detached takes effect on attach. On the first attach the constructor's subscription is
        // still live, so nothing happens.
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

    /**
     * The tag must be a String or null for the cast. STATE_VISIBLE shows the view, STATE_INVISIBLE
     * hides it as GONE, and other states change nothing.
     */
    private void setVisibilityState(ModeStateMachineManager modeStateMachineManager) {

        switch (modeStateMachineManager.getViewState((String) getTag())) {
            case STATE_VISIBLE:
                super.setVisibility(VISIBLE);
                break;
            case STATE_INVISIBLE:
                // Stops any running animation before hiding the view.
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

    @Override
    public void setVisibility(int visibility) {
        // visibility is driven by the mode state machine, see setVisibilityInSuper
    }

    /**
     * A GONE view never takes on an animation; startAnimation is not guarded here.
     */
    @Override
    public void setAnimation(Animation animation) {
        if (getVisibility() == VISIBLE) {
            super.setAnimation(animation);
        }
    }
}
