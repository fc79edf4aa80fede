/*
 * Shows a vertical timer text only while a video is being recorded; otherwise it is INVISIBLE and
 * keeps its space. init runs the base setup, asks the application's Dagger component to fill the
 * injected fields, and only then subscribes to the recording flag of the injected camera actions
 * manager. The subscription is disposed on detach and recreated on attach if it was disposed.
 * setVisibility and setAnimation are both ignored, and startAnimation runs only while the text is
 * VISIBLE.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * x visible only while a video is being recorded
 */
public class VideoTimerCustomView extends BaseVerticalCustomTextView {

    /**
     * Package-private so the generated members injector in this package can assign it directly.
     */
    @Inject
    transient CameraActionsManager cameraActionsManager;
    @Inject
    LocalData prefs;
    private Disposable recordVideoSubscription;

    public VideoTimerCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        super.init();
        // This must come before the subscription below, because cameraActionsManager is null until
        // injection.
        PictarApplication.getAppComponent().inject(this);
        recordVideoSubscription = cameraActionsManager.getRecordVideoObservable().doOnNext(this::setVisibilityOfView).subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recordVideoSubscription == null || recordVideoSubscription.isDisposed()) {
            recordVideoSubscription = cameraActionsManager.getRecordVideoObservable().doOnNext(this::setVisibilityOfView).subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recordVideoSubscription != null) {
            recordVideoSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    // visibility is controlled only by the recording state
    @Override
    public void setVisibility(int visibility) {
    }

    private void setVisibilityOfView(Boolean isRecording) {
        // INVISIBLE rather than GONE, so the surrounding layout keeps the timer's space between
        // recordings.
        setVisibilityInSuper(isRecording ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setAnimation(Animation animation) {
        // do not allow ui to change
    }

    @Override
    public void startAnimation(Animation animation) {
        if(getVisibility() == VISIBLE){
            super.startAnimation(animation);
        }
    }

}
