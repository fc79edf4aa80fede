/*
 * Mode ruler item that becomes disabled and unclickable while a video records. It listens to
 * cameraActionsManager's record-video stream. Each event stores the flag, fires this view's click
 * when recording starts with the mode submenu open, and then recomputes enabled state. That state
 * depends on three flags: video editing, overlay open and recording. The subscription is disposed
 * on detach and rebuilt on attach when missing or disposed.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.model.MenuSelection;

import io.reactivex.disposables.Disposable;

public class ModeRulerItemCustomView extends RulerItemCustomView {
    private Disposable recordVideoSubscription;
    /**
     * Last recording flag, kept so any later enableView call still takes recording into account.
     */
    private boolean isRecording;

    public ModeRulerItemCustomView(Context context) {
        super(context);
    }

    public ModeRulerItemCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModeRulerItemCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // The empty handlers leave doOnNext as the only reaction, and they swallow a stream error,
        // which silently ends the subscription.
        recordVideoSubscription = cameraActionsManager.getRecordVideoObservable()
                .doOnNext(this::setViewClickability)
                .subscribe(aBoolean -> {
                }, throwable -> {
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only when no live subscription exists, so an attach right after init does
        // not duplicate it.
        if (recordVideoSubscription == null || recordVideoSubscription.isDisposed()) {
            recordVideoSubscription = cameraActionsManager.getRecordVideoObservable()
                    .doOnNext(this::setViewClickability)
                    .subscribe(aBoolean -> {
                    }, throwable -> {
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recordVideoSubscription != null) {
            recordVideoSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void setViewClickability(Boolean recordingState) {
        isRecording = recordingState;
        // Example: recording true, menu selection MENU_MODE and submenu open triggers
        // performClick. That call runs the click listener set up by RulerItemCustomView before
        // this view is disabled. In any other combination, no click is fired.
        if (recordingState
                && modeStateMachine.getCurrentMenuSelection() == MenuSelection.MENU_MODE
                && modeStateMachine.getIsSubMenuOpen())
            performClick();
        // Placed after the click so the click is handled first, then the view is disabled while
        // recording.
        enableView();
    }

    @Override
    public void enableView() {
        // videoEditingInProcess and overlayScreenOpen come from the base class; any one of the
        // three being true disables both enabled and clickable. Example: recording true with the
        // others false disables the view.
        if (videoEditingInProcess || overlayScreenOpen || isRecording) {
            setEnabled(false);
            setClickable(false);
        } else {
            setEnabled(true);
            setClickable(true);
        }
    }
}
