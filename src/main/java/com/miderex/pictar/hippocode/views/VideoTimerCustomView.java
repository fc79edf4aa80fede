package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * x visible only while a video is being recorded
 */
public class VideoTimerCustomView extends BaseVerticalCustomTextView {

    @Inject
    transient CameraActionsManager cameraActionsManager;
    @Inject
    LocalData prefs;

    public VideoTimerCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        super.init();
        // Injection must come before the subscription below, or cameraActionsManager is still
        // null.
        PictarApplication.getAppComponent().inject(this);
        cameraActionsManager.getRecordVideoObservable().doOnNext(this::setVisibilityOfView).subscribe();
    }

    // visibility is controlled only by the recording state
    @Override
    public void setVisibility(int visibility) {
    }

    private void setVisibilityOfView(Boolean isRecording) {
        // INVISIBLE keeps the layout space reserved while not recording.
        setVisibilityInSuper(isRecording ? VISIBLE : INVISIBLE);
    }

    /**
     * Drops all view animations so the timer text never changes its look while counting.
     */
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
