/*
 * Face indicator whose visibility is set only by the mode state machine and the stored face
 * detection mode; outside setVisibility calls are ignored. Construction injects dependencies,
 * applies the current state, and subscribes to mode changes and to overlay screen changes, each of
 * which re-runs setViewState. On the next attach after a detach, init runs again if no
 * subscriptions remain. Code that must force a visibility uses setVisibilityInSuper.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.customviews.FaceIndicatorView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CustomFaceIndicatorView extends FaceIndicatorView {
    @Inject
    public ModeStateMachineManager modeStateMachine;
    @Inject
    LocalData prefs;

    /**
     * Holds both state subscriptions. Its size tells onAttachedToWindow whether init must run
     * again.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public CustomFaceIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);

        setViewState();

        // Both subscriptions are disposed while the view is detached from the window.
        subscriptions.add(modeStateMachine.getModeStateMachineObservable()
                .doOnNext(state -> setViewState())
                .subscribe());

        subscriptions.add(modeStateMachine.getIsOverlayScreenOpenObservable()
                .doOnNext(state -> setViewState())
                .subscribe());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init also repeats injection and the initial setViewState, not just the two
        // subscriptions.
        if (subscriptions.size() == 0) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    private void setViewState() {
        // Any face detection mode other than 1 hides the view whatever the tag's view state is;
        // for example, mode 0 always gives GONE. A view state other than the two handled cases
        // leaves visibility unchanged.
        if(prefs.getCurrentFaceDetectionMode() == 1) {
            switch (modeStateMachine.getViewState((String) getTag())) {
                case STATE_VISIBLE:
                    super.setVisibility(View.VISIBLE);
                    break;
                case STATE_INVISIBLE:
                    super.setVisibility(View.GONE);
                    setEnabled(true);
                    break;
            }
        }
        else{
            super.setVisibility(View.GONE);
        }
    }

    /**
     * The only way to change visibility from outside, since the setVisibility override below does
     * nothing.
     */
    public void setVisibilityInSuper(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing, visibility set by init
    }
}
