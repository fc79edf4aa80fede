/*
 * Image button that shows itself as activated while the selected lens id from the preferences is
 * non-zero. The lens subscription is made in init, disposed on detach and rebuilt on the next
 * attach when needed. The mode state machine has no effect on its visibility.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import io.reactivex.disposables.Disposable;

public class LensSelectionButtonCustomView extends BaseCustomImageView {
    /**
     * Null before init and disposed but kept after detach; the attach check relies on both states.
     */
    private Disposable lensSubscription;

    public LensSelectionButtonCustomView(Context context) {
        super(context);
    }

    public LensSelectionButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LensSelectionButtonCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // doOnNext carries the whole reaction, so subscribe is called with no handlers.
        lensSubscription = prefs.getSelectedLensObservable()
                .doOnNext(this::activate)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only if no live subscription exists, which avoids a duplicate listener
        // right after init.
        if (lensSubscription == null || lensSubscription.isDisposed()) {
            lensSubscription = prefs.getSelectedLensObservable()
                    .doOnNext(this::activate)
                    .subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (lensSubscription != null) {
            lensSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void activate(int cameraId) {
        // Example: lens id 0 deactivates the button, and lens 1, 2 or 3 activates it.
        setActivated(cameraId != 0);
    }

    /**
     * Empty on purpose, so state-machine visibility updates leave this button alone.
     */
    @Override
    public void setVisibilityState(ModeStateMachineManager manager) {
        //Empty
    }
}
