/*
 * Image button that shows itself as activated whenever the selected hardware id from the
 * preferences is non-zero. init subscribes to that id stream. onDetachedFromWindow disposes the
 * subscription, and onAttachedToWindow creates it again if it is missing or disposed. The mode
 * state machine is given no say over this button's visibility.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import io.reactivex.disposables.Disposable;

public class HardwareSelectionButtonCustomView extends BaseCustomImageView {
    /**
     * Null before init runs; after detach it is disposed but kept, so onAttachedToWindow can tell
     * that it must resubscribe.
     */
    private Disposable hardwareSubscription;
    public HardwareSelectionButtonCustomView(Context context) {
        super(context);
    }

    public HardwareSelectionButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HardwareSelectionButtonCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // The empty success handler leaves the doOnNext step as the only reaction to each id. The
        // empty error handler swallows a stream error, which ends the subscription without any
        // visible effect.
        hardwareSubscription = prefs.getSelectedHardwareObservable()
                .doOnNext(this::activate)
                .subscribe(integer -> {
                }, throwable -> {
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes again only when there is no live subscription, so the first attach after init
        // does not add a second listener.
        if (hardwareSubscription == null || hardwareSubscription.isDisposed()) {
            hardwareSubscription = prefs.getSelectedHardwareObservable()
                    .doOnNext(this::activate)
                    .subscribe(integer -> {
                    }, throwable -> {
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (hardwareSubscription != null) {
            hardwareSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void activate(int cameraId) {
        // Example: a selected id of 0 clears the activated state, while 1 or any other non-zero id
        // sets it.
        setActivated(cameraId != 0);
    }

    /**
     * Overrides the base behaviour with nothing, so the manager passed in never changes this
     * button's visibility.
     */
    @Override
    public void setVisibilityState(ModeStateMachineManager manager) {
        //Empty
    }
}
