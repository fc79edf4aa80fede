/*
 * Blinks a red dot while video recording is active and hides it otherwise. init subscribes to the
 * camera actions manager's recording flag. A true value starts a one-second interval timer; a
 * false value disposes that timer and sets INVISIBLE. The recording subscription is recreated on
 * attach if it was disposed, and detaching disposes both it and the blink timer. setVisibility is
 * empty, so only setVisibilityInSuper changes the dot.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VideoRedDotCustomView extends BaseCustomImageView{
    /**
     * Holds the blink timer, not a recording observable, and is null until the first recording
     * starts.
     */
    private Disposable recTimerObservable;
    private Disposable recordVideoSubscription;

    public VideoRedDotCustomView(Context context) {
        super(context);
    }

    public VideoRedDotCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoRedDotCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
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
        if (recTimerObservable != null) {
            recTimerObservable.dispose();
        }
        super.onDetachedFromWindow();
    }

    // visibility is controlled only by the recording state
    @Override
    public void setVisibility(int visibility) {
    }

    // blinks the dot once per second while recording
    private void setVisibilityOfView(Boolean isRecording) {
        if(isRecording){
            // For example, the dot turns VISIBLE at 1000 ms, INVISIBLE at 1300 ms and VISIBLE
            // again at 2000 ms, so it shows for 300 ms of each second. The second observeOn is
            // needed because delay moves emissions onto the computation scheduler, and view
            // changes must run on the main thread.
            recTimerObservable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).doOnNext(
                    aLong -> setVisibilityInSuper(VISIBLE)
            ).delay(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).doOnNext(
                            aLong -> setVisibilityInSuper(INVISIBLE)
                    ).subscribe();
        }else{
            // The null check covers a false value that arrives before any recording has started
            // the timer.
            if (recTimerObservable != null) {
                recTimerObservable.dispose();
            }
            setVisibilityInSuper(INVISIBLE);
        }
    }
}
