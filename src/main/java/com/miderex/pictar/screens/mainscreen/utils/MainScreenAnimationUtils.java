/*
 * Plays 500 ms slide animations on a view, with offsets measured in multiples of the view's own
 * width or height. When an animation that ends at offset 0 finishes, it reports through the
 * injected PublishSubject. startAnimationForView picks the direction of travel,
 * setTranslateAnimation picks the axis, and the two slide methods build and start the animation.
 * When axis equals "X_AXIS" the view moves vertically; any other string moves it horizontally.
 */
package com.miderex.pictar.screens.mainscreen.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.miderex.pictar.screens.mainscreen.MainScreenFragment;

import io.reactivex.subjects.PublishSubject;

public class MainScreenAnimationUtils {
    private MainScreenFragment view;
    /**
     * Receives one new Object when a return-to-place animation ends; subscribers get no payload,
     * only the event.
     */
    private PublishSubject<Object> animationEnd;

    public MainScreenAnimationUtils(MainScreenFragment view, PublishSubject<Object> animationEnd) {
        this.view = view;
        this.animationEnd = animationEnd;
    }

    /**
     * When isReversed is true the offsets run from startOffset to endOffset, otherwise from
     * endOffset to startOffset. The offsets are multiples of the view's own size.
     */
    public void startAnimationForView(View v, String axis, int startOffset, int endOffset, boolean isReversed) {
        if (isReversed) {
            setTranslateAnimation(v, axis, startOffset, endOffset);
        } else {
            setTranslateAnimation(v, axis, endOffset, startOffset);
        }
    }

    private void setTranslateAnimation(View v, String axis, int fromOffset, int toOffset) {
        if (axis.equals("X_AXIS")) {
            slideVertically(v, fromOffset, toOffset);
        } else {
            slideHorizontally(v, fromOffset, toOffset);
        }
    }

    private void slideVertically(View v, int fromOffset, int toOffset) {
        // A value of 1 shifts the view by one full view height.
        TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, fromOffset, TranslateAnimation.RELATIVE_TO_SELF, toOffset);
        anim.setDuration(500);
        // Holds the view at its end offset after the animation stops; without this it snaps back
        // to its laid-out position.
        anim.setFillAfter(true);
        // Only animations that bring the view back to its laid-out position notify animationEnd;
        // sliding out, e.g. from 0 to 1, ends silently.
        if (toOffset == 0) {
            setAnimationListener(anim);
        }
        v.startAnimation(anim);
    }

    private void slideHorizontally(View v, int fromOffset, int toOffset) {
        // Moves the view by multiples of its own width.
        TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, fromOffset, TranslateAnimation.RELATIVE_TO_SELF, toOffset,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        if (toOffset == 0) {
            setAnimationListener(anim);
        }
        v.startAnimation(anim);
    }

    private void setAnimationListener(TranslateAnimation anim) {
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Subscribers without observeOn run synchronously here, inside the animation's end
                // callback.
                animationEnd.onNext(new Object());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
