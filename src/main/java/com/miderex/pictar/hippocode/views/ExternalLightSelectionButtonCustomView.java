/*
 * Image button whose activated state mirrors the external light selection stored in prefs: a
 * nonzero selection activates it and zero clears it. It subscribes in init after the parent's
 * init, disposes on detach, and resubscribes on the next attach. It opts out of mode-driven
 * visibility by overriding setVisibilityState with an empty body.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import io.reactivex.disposables.Disposable;

public class ExternalLightSelectionButtonCustomView extends BaseCustomImageView {
    private Disposable externalLightSubscription;

    public ExternalLightSelectionButtonCustomView(Context context) {
        super(context);
    }

    public ExternalLightSelectionButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExternalLightSelectionButtonCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        // The parent's init runs before prefs is read here.
        super.init();

        externalLightSubscription = prefs.getSelectedExternalLightObservable()
            .doOnNext(selected -> activate(selected)).subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (externalLightSubscription == null || externalLightSubscription.isDisposed()) {
            externalLightSubscription = prefs.getSelectedExternalLightObservable()
                .doOnNext(selected -> activate(selected)).subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (externalLightSubscription != null) {
            externalLightSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void activate(int value) {
        // For example, a value of 2 activates the button and 0 deactivates it; negative values
        // also activate it.
        setActivated(value != 0);
    }

    @Override
    public void setVisibilityState(ModeStateMachineManager modeStateMachine) {
    }
}
