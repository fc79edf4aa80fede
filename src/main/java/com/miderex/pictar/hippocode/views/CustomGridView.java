/*
 * Grid overlay whose visibility comes from stored grid settings and the mode state machine, not
 * from outside callers. Construction injects dependencies, applies the current state, and
 * subscribes to mode and overlay screen changes. Detaching clears the subscriptions, and the next
 * attach runs init again when none remain. setViewState reads the current mode's settings on every
 * evaluation, so switching modes picks up that mode's default grid setting.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.ModeSettingsModel;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.customviews.CustomGrid;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CustomGridView extends CustomGrid {

    @Inject
    public ModeStateMachineManager modeStateMachine;
    @Inject
    LocalData prefs;

    /**
     * A size of 0 after a detach tells onAttachedToWindow to run init again, including
     * re-injection.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);

        setViewState();

        // Re-evaluates on every mode change and on overlay screen open or close; subscriptions are
        // disposed while the view is detached from the window.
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
        // The settings lookup happens on every evaluation, even when the user grid mode alone
        // would decide the result.
        ModeSettingsModel modeSettings = prefs.getModeSettings(prefs.getCurrentMode());

        // The grid shows if the user grid mode is 1 or the mode's default grid mode is 1. A null
        // default counts as off, and the null check keeps the unboxing in the comparison from
        // throwing. For example, a user mode of 0 with a default of 1 still goes on to the tag's
        // view state.
        if (prefs.getCurrentGridMode() == 1 ||
                (modeSettings.getDefaultGridMode() != null &&
                        modeSettings.getDefaultGridMode() == 1)) {

            // A view state other than the two handled cases leaves the current visibility
            // unchanged.
            switch (modeStateMachine.getViewState((String) getTag())) {
                case STATE_VISIBLE:
                    super.setVisibility(View.VISIBLE);
                    break;
                case STATE_INVISIBLE:
                    super.setVisibility(View.GONE);
                    break;
            }
        } else {
            super.setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing, visibility set by init
    }
}
