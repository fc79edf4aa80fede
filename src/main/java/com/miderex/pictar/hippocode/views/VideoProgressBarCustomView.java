/*
 * Drives a horizontal progress bar from the camera's record events. Each event first cancels any
 * running animation. A recording start in boomerang or loop mode then animates progress linearly
 * from 0 to 1000 over that mode's maximum duration; any other event hides the bar. The
 * subscription is made at construction, disposed on detach and made again on reattach.
 */
package com.miderex.pictar.hippocode.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Fills up while a boomerang (mode 19) or loop (mode 20) clip is recorded, over the longest clip
 * that mode keeps; hidden otherwise.
 */
public class VideoProgressBarCustomView extends ProgressBar {

    private static final int MODE_BOOMERANG = 19;
    private static final int MODE_LOOP = 20;

    @Inject
    LocalData prefs;
    @Inject
    transient CameraActionsManager cameraActionsManager;

    private ObjectAnimator animator;
    private Disposable recordSubscription;

    public VideoProgressBarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        init();
    }

    public void init() {
        PictarApplication.getAppComponent().inject(this);
        // Progress spans 0 to 1000 so the linear animation moves in fine steps; only the duration
        // sets the speed.
        setMax(1000);
        setVisibility(INVISIBLE);
        subscribeToRecording();
    }

    private void subscribeToRecording() {
        // The handle is kept so that detach can dispose it and attach can tell whether to
        // subscribe again.
        recordSubscription = cameraActionsManager.getRecordVideoObservable().doOnNext(this::onRecording).subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already subscribed, so the first attach keeps that subscription. A new
        // one is made only after a detach has disposed it.
        if (recordSubscription == null || recordSubscription.isDisposed()) {
            subscribeToRecording();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recordSubscription != null) {
            recordSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void onRecording(Boolean isRecording) {
        // Cancelling first means a stop event halts the fill, and a second start restarts it from
        // 0.
        if (animator != null) {
            animator.cancel();
        }
        // The mode is read at each event, so a mode change between events takes effect at the next
        // one.
        int mode = prefs.getCurrentMode();
        if (!isRecording || (mode != MODE_BOOMERANG && mode != MODE_LOOP)) {
            setVisibility(INVISIBLE);
            return;
        }
        setProgress(0);
        setVisibility(VISIBLE);
        // Animates through setProgress by property name. For example, a boomerang clip fills from
        // 0 to 1000 over DURATION_MAX_BOOMERANG milliseconds.
        animator = ObjectAnimator.ofInt(this, "progress", 0, getMax());
        animator.setDuration(mode == MODE_BOOMERANG
                ? VideoModeEffects.DURATION_MAX_BOOMERANG : VideoModeEffects.DURATION_MAX_LOOP);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
