package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * class handles the visibility of the initialized on screen
 * touch view field
 */
public class TouchViewOverlayCustomView extends TouchViewOverlay {

    @Inject LocalData prefs;
    @Inject public ModeStateMachineManager modeStateMachine;

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public TouchViewOverlayCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TouchViewOverlayCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchViewOverlayCustomView(Context context) {
        super(context);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);
        // Applies the initial state, because the two observables below only report changes.
        setVisibilityState();

        //listening to changes in modeStateMachine and updating the visibility accordingly.
        subscriptions.add(modeStateMachine.getModeStateMachineObservable().doOnNext(machine -> {
            setVisibilityState();
        }).subscribe(modeStateMachineAnimation -> {

        }, throwable1 -> {

        }));

        // listen to change in tapfocus mode, because we also want to set the visibilities per it
        subscriptions.add(prefs.getFocusModeObservable().doOnNext(integer -> {
            setVisibilityState();
        }).subscribe(integer -> {
        }, throwable -> {
        }));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (subscriptions.size() == 0) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    /**
     * applies the view state from the mode state machine while the focus mode is 1.
     */
    public void setVisibilityState() {
        // will be enabled only if tapFocus mode is enabled
        if (prefs.getCurrentFocusMode() == 1) {
            switch (modeStateMachine.getViewState((String) getTag())) {
                case STATE_VISIBLE:
                    super.setVisibility(View.VISIBLE);
                    break;
                case STATE_INVISIBLE:
                    super.setVisibility(INVISIBLE);
                    break;
                case STATE_SPECIAL:
                    super.setVisibility(View.VISIBLE);
                    // STATE_SPECIAL also re-enables the view, unlike the other two states.
                    setEnabled(true);
                    break;
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing
    }
}
