/*
 * Keeps a touch overlay's visibility in step with the view state for its tag, but only while the
 * stored focus mode is 1; in any other focus mode setVisibilityState changes nothing. Two streams
 * trigger a recheck: state machine updates and focus-mode changes. Both subscriptions live in one
 * CompositeDisposable, which is cleared on detach and refilled on attach when it is empty.
 * setVisibility is empty, so setVisibilityState is the only path that changes visibility.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.disposables.CompositeDisposable;

import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;

/**
 * x updates overlay visibility from the view state while focus mode is 1
 */
public class TouchViewOverlayCustomView extends TouchViewOverlay {

    public ModeStateMachine modeStateMachine;
    /**
     * clear() disposes the members but leaves the container usable. That is why onAttachedToWindow
     * can test size() == 0 and add new subscriptions to the same instance.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public TouchViewOverlayCustomView(Context context) {
        super(context);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public TouchViewOverlayCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public TouchViewOverlayCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    private void init() {
        setVisibilityState();
        subscriptions.add(modeStateMachine.getModeStateMachineObservable().doOnNext(modeStateMachine -> setVisibilityState()).subscribe());
        subscriptions.add(modeStateMachine.getPrefs().getFocusModeObservable().doOnNext(integer -> setVisibilityState()).subscribe());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A size of 0 means a detach has cleared the set. On first attach the constructor's two
        // subscriptions are still held, so init is skipped.
        if (subscriptions.size() == 0) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    public void setVisibilityState() {
        if(modeStateMachine.getPrefs().getCurrentFocusMode() == 1){
            // STATE_VISIBLE and STATE_SPECIAL both show and enable the overlay. STATE_DISABLED
            // shows it without changing enabled. STATE_INVISIBLE uses INVISIBLE, so the overlay
            // keeps its layout space.
            switch (modeStateMachine.getViewState((String) getTag())){
                case STATE_VISIBLE:
                    super.setVisibility(VISIBLE);
                    setEnabled(true);
                    break;
                case STATE_INVISIBLE:
                    super.setVisibility(INVISIBLE);
                    break;
                case STATE_SPECIAL:
                    super.setVisibility(VISIBLE);
                    setEnabled(true);
                    break;
                case STATE_DISABLED:
                    super.setVisibility(VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
    }
}
