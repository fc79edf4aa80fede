/*
 * Tutorial page that advances once the user pinches. Every touch on the page is passed to a
 * ScaleGestureDetector, and the first scale callback pushes a value into a PublishSubject, which
 * getNextPageSignalRx exposes as a Single. The subject does not replay values, so the pager must
 * subscribe before the pinch or that single value is lost.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * Tutorial page that signals the next page once the user pinches.
 */
public class MainScreenTutorialPage4 extends MainScreenTutorialPage implements View.OnTouchListener {

    PublishSubject<Boolean> subject = PublishSubject.create();
    private ScaleGestureDetector scaleGestureDetector;

    MainScreenTutorialPage4(Context context) {
        super(context);
        inflate(context, R.layout.intro_dashboard_page5, this);
        this.setOnTouchListener(this);
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new OnPinchListener());
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // firstOrError fails only if the subject completes with no value, and nothing here
        // completes it.
        return subject.firstOrError();
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        // Returning true consumes every event, including the first down, so later events of the
        // same gesture keep reaching this listener.
        return true;
    }

    public class OnPinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private boolean launchedNext = false;

        OnPinchListener() {
        }

        @Override
        public boolean onScale(final ScaleGestureDetector detector) {
            if (detector != null && !launchedNext) {
                // Set before emitting, so later scale callbacks, in this pinch or a new one, never
                // emit again.
                launchedNext = true;

                subject.onNext(true);
            }
            return super.onScale(detector);
        }

    }

}
