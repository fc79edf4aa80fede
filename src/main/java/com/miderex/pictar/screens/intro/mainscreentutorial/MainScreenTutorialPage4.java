/*
 * Builds the fourth tutorial page, which moves on after a pinch instead of a click. Every touch on
 * the page goes to a scale gesture detector. The detector's listener pushes a single value into a
 * PublishSubject, and getNextPageSignalRx turns that subject into a Single.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class MainScreenTutorialPage4 extends MainScreenTutorialPage implements View.OnTouchListener {

    private ScaleGestureDetector scaleGestureDetector;
    /**
     * A PublishSubject does not replay values, so a pinch only counts if it happens while the
     * Single from getNextPageSignalRx is subscribed.
     */
    PublishSubject<Boolean> subject = PublishSubject.create();

    MainScreenTutorialPage4(Context context) {
        super(context);
        inflate(context, R.layout.intro_dashboard_page5, this);
        setOnTouchListener(this);
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new OnPinchListener());
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Succeeds with the first value pushed. It would error only if the subject completed
        // first, and this code never completes it.
        return subject.firstOrError();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true claims the touch stream, so the page keeps getting the move events the
        // detector needs after ACTION_DOWN.
        scaleGestureDetector.onTouchEvent(event);
        return true;
    }

    public class OnPinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * The listener is created once per page, so this flag allows at most one emission for each
         * page instance.
         */
        private boolean launchedNext = false;

        OnPinchListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if(detector != null && !launchedNext)
            {
                launchedNext = true;
                subject.onNext(true);
            }
            // The inherited onScale returns false, so the detector keeps adding up the scale
            // change across events instead of starting again from each one.
            return super.onScale(detector);
        }
    }


}
