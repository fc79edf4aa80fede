/*
 * Icon whose visibility follows two streams: the selected lens from the preferences and the
 * overlay-open flag from the mode state machine. Lens 0 hides it with GONE, and lenses 1 to 3 show
 * it. While an overlay is open the icon is INVISIBLE, so it keeps its space. When the overlay
 * closes, the current lens is read again to restore the matching state. Both subscriptions are
 * created in init, disposed together on detach and recreated together on attach.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import io.reactivex.disposables.Disposable;

public class LensXIconCustomView extends BaseCustomImageView {
    /**
     * The four lens ids handled by switchVisibility; any other id leaves the current visibility
     * unchanged.
     */
    private static final int DEFAULT_LENS = 0;
    private static final int LENS_STANDARD = 1;
    private static final int LENS_MACRO_STANDARD = 2;
    private static final int LENS_MACRO = 3;
    /**
     * Only this subscription is checked on attach and detach, and the overlay subscription is
     * always handled alongside it, so the two must be created and disposed as a pair.
     */
    private Disposable lensSubscription;
    private Disposable overlaySubscription;

    public LensXIconCustomView(Context context) {
        super(context);
    }

    public LensXIconCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LensXIconCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        lensSubscription = prefs.getSelectedLensObservable()
                .doOnNext(this::switchVisibility)
                .subscribe();

        overlaySubscription = modeStateMachine.getIsOverlayScreenOpenObservable()
                .doOnNext(this::switchVisibilityOnOverlayOpened)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checks only the lens subscription and then rebuilds both, relying on the pair having
        // been disposed together in onDetachedFromWindow.
        if (lensSubscription == null || lensSubscription.isDisposed()) {
            lensSubscription = prefs.getSelectedLensObservable()
                    .doOnNext(this::switchVisibility)
                    .subscribe();
            overlaySubscription = modeStateMachine.getIsOverlayScreenOpenObservable()
                    .doOnNext(this::switchVisibilityOnOverlayOpened)
                    .subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A non-null lens subscription is taken to mean the overlay subscription exists too,
        // because both are assigned together in init and on attach.
        if (lensSubscription != null) {
            lensSubscription.dispose();
            overlaySubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void switchVisibility(int cameraId) {
        // Example: id 0 gives GONE, id 2 gives VISIBLE, and id 5 matches no case, so the view
        // keeps whatever visibility it had.
        switch (cameraId) {
            case DEFAULT_LENS:
                setVisibilityInSuper(GONE);
                break;
            case LENS_STANDARD:
            case LENS_MACRO_STANDARD:
            case LENS_MACRO:
                setVisibilityInSuper(VISIBLE);
                break;
        }
    }

    private void switchVisibilityOnOverlayOpened(boolean isOverlayOpened) {
        if (isOverlayOpened) {
            // Cancels any running animation before forcing INVISIBLE, so no animation keeps
            // running on the hidden icon.
            clearAnimation();
            setVisibilityInSuper(INVISIBLE);
        } else {
            clearAnimation();
            // The overlay event carries no lens, so the lens is read from the preferences to give
            // the same result the lens stream would.
            switchVisibility(prefs.getSelectedLens());
        }
    }

    /**
     * Empty, so this icon's visibility comes only from the lens and overlay streams.
     */
    @Override
    public void setVisibilityState(ModeStateMachineManager manager) {
        //Empty
    }
}
