/*
 * Shows the face indicator only while the face detection mode in prefs is 1, and then according to
 * the current mode's setting for its tag key; otherwise it is GONE. State is re-evaluated on each
 * mode event and on each overlay event, whatever its value. A CompositeDisposable holds both
 * subscriptions: detaching clears it, and attaching with no subscriptions left runs init again.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.disposables.CompositeDisposable;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.screens.mainscreen.customviews.FaceIndicatorView;

public class CustomFaceIndicatorView extends FaceIndicatorView {
    ModeStateMachine modeStateMachine = ModeStateMachine.getInstance(getContext());
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public CustomFaceIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        if (modeStateMachine.getPrefs() == null) {
            PictarApplication.getAppComponent().inject(this);
        }

        setViewState();

        subscriptions.add(modeStateMachine.getModeStateMachineObservable()
                .doOnNext(modeStateMachine -> setViewState())
                .subscribe());

        subscriptions.add(modeStateMachine.getIsOverlayScreenOpenObservable()
            .doOnNext(isOpen -> setViewState())
            .subscribe());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After construction the set holds two subscriptions, so only an attach that follows a
        // detach re-runs init.
        if (subscriptions.size() == 0) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear disposes the subscriptions but leaves the container reusable, which the size check
        // in onAttachedToWindow relies on.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }


    private void setViewState() {

        if (modeStateMachine.getPrefs().getCurrentFaceDetectionMode() == 1) {
            // A hidden view is set GONE and enabled, and a disabled view stays visible but
            // disabled. Special or non-existent states leave the view as it was.
            switch (modeStateMachine.getViewState((String) this.getTag())){
                case STATE_VISIBLE:
                    super.setVisibility(VISIBLE);
                    setEnabled(true);
                    break;
                case STATE_INVISIBLE:
                    super.setVisibility(GONE);
                    setEnabled(true);
                    break;
                case STATE_DISABLED:
                    super.setVisibility(VISIBLE);
                    setEnabled(false);
                    break;
                default:
                    break;
            }
        } else {
            super.setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {

    }
}
