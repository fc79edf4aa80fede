/*
 * A mode-driven image view that swaps the camera on click unless video recording is in progress,
 * tracking the recording state from cameraActionsManager.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.actions.buttons.SwapCameraButtonAction;

public class CustomSelfieCameraView extends BaseCustomImageView implements View.OnClickListener {

    private boolean recordingStarted = false;

    public CustomSelfieCameraView(Context context) {
        super(context);
    }

    public CustomSelfieCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSelfieCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the base constructor after super.init has injected cameraActionsManager. It runs
     * before this class's field initializers, which then set recordingStarted to false.
     */
    @Override
    public void init() {
        super.init();

        this.setOnClickListener(this);

        this.handleVideoRecording();
    }

    @Override
    public void onClick(View view) {
        if(!recordingStarted){
            new SwapCameraButtonAction().doAction();
        }

    }

    private void handleVideoRecording(){
        // Every recording event overwrites the flag that onClick reads.
        cameraActionsManager.getRecordVideoObservable()
                .doOnNext(recording -> recordingStarted = recording)
                .subscribe();
    }
}
