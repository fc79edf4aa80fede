/*
 * Watches vertical swipes over its area and slides the descendant with id side_scroll_settings
 * down out of view or back up. An arrow fades in when the panel hides and fades out when it
 * returns. dispatchTouchEvent tracks the drag and calls swipeScreen on release, and
 * recyclerViewHidden holds the shown or hidden state between swipes.
 */
package com.miderex.pictar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.utils.MyLog;

public class SwipeAreaView extends RelativeLayout {

    private static final String TAG = "SwipeAreaView";

    /**
     * Swipe threshold in pixels, filled by SwipeAreaView_ViewBinding when init calls
     * ButterKnife.bind.
     */
    @BindDimen(R.dimen.side_scroll_swipe_distance)
    int MIN_DISTANCE;
    private static final int ANIMATION_DURATION = 500;

    private float downY;
    private boolean swipeUp;
    private boolean swiping;

    private ImageView arrowView;
    /**
     * Starts false, so the panel is taken to be shown at first and the first swipe that acts is a
     * downward one.
     */
    private boolean recyclerViewHidden;

    @BindDimen(R.dimen.left_arrow_bottom_margin)
    int leftArrowBottomMargin;

    public SwipeAreaView(Context context) {

        super(context);
        init(context, null);
    }

    public SwipeAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Binding must come before the arrow's bottomMargin is read from leftArrowBottomMargin.
        ButterKnife.bind(this);
        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.ic_left_blue_arrow);
        LayoutParams arrowParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        arrowParams.bottomMargin = leftArrowBottomMargin;
        addView(arrowView, arrowParams);
        arrowView.setVisibility(INVISIBLE);
        // Turns the arrow image a quarter turn clockwise to line it up with the vertical swipe.
        arrowView.setRotation(90);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                swiping = false;
                break;

            // A completed drag triggers the slide once, on release, using the direction from the
            // last move that passed the threshold.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    MyLog.debugLog(TAG, "dispatchTouchEvent: swiping");
                    swipeScreen(swipeUp);
                }
                break;

            // Once past the threshold, the move is consumed without calling super, so children
            // stop getting moves. Below the threshold the case falls through to default and the
            // event passes on as usual. Example with a 100 px threshold: down at 800 and a move to
            // 650 give deltaY -150, so swipeUp is true.
            case MotionEvent.ACTION_MOVE:


                float upY = event.getY();
                float deltaY = upY - downY;

                if (Math.abs(deltaY) > MIN_DISTANCE) {

                    swipeUp = upY < downY;

                    swiping = true;
                    return true;

                }
            default:
                return super.dispatchTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }

    private void swipeScreen(boolean swipeUp) {

        // Acts only when the swipe changes the state: an upward swipe while hidden shows the panel
        // and a downward swipe while shown hides it. Any other swipe does nothing.
        if ((recyclerViewHidden && swipeUp) || (!recyclerViewHidden && !swipeUp)) {

            View recyclerView = findViewById(R.id.side_scroll_settings);

            float fromYDelta;
            float toYDelta;
            float fromAlpha, toAlpha;

            if (recyclerViewHidden) { // recycler is hidden,move it up
                recyclerViewHidden = false;
                // ABSOLUTE takes these values as pixels, so the height moves the view by exactly
                // its own height.
                fromYDelta = recyclerView.getHeight();
                toYDelta = 0;
                fromAlpha = 1;
                toAlpha = 0;
            } else {
                recyclerViewHidden = true;
                fromYDelta = 0;
                toYDelta = recyclerView.getHeight();
                fromAlpha = 0;
                toAlpha = 1;
            }

            // Only Y moves. setFillAfter keeps the final offset drawn after the 500 ms run, while
            // the view's layout position stays where it was.
            TranslateAnimation animate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
            animate.setDuration(ANIMATION_DURATION);
            animate.setFillAfter(true);
            animate.setFillEnabled(true);

            // The arrow's alpha runs opposite to the panel: 0 to 1 when the panel hides and 1 to 0
            // when it shows.
            AlphaAnimation arrowAlphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
            arrowAlphaAnimation.setDuration(ANIMATION_DURATION);
            arrowAlphaAnimation.setFillAfter(true);
            arrowAlphaAnimation.setFillEnabled(true);
            arrowView.startAnimation(arrowAlphaAnimation);

            recyclerView.startAnimation(animate);
        }

    }

}
