/*
 * Runs a countdown overlay and reports its end through an RxJava Completable. For a value of 0 or
 * less, initTimer completes at once. Otherwise it hides and records the leaf views under the
 * parent, except subtrees with certain ids, shows the timer image and starts a one-second zoom on
 * the seconds label. Subscribing installs a listener that decrements the count and restarts the
 * animation after each run until one second is left, then hides the image and completes. secs and
 * zoomToFull are shared across these steps.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import java.util.ArrayList;
import java.util.List;

public class CustomTimer extends ConstraintLayout {

  public static final int ANIMATION_DURATION = 1000;

  @BindView(R.id.timer_img)
  ImageView timerImg;
  @BindView(R.id.timer_secs)
  TextView timerSecs;

  /**
   * One Animation is reused for every second; its listener is replaced on each iteration.
   */
  private Animation zoomToFull;
  /**
   * Seconds still to show, set in getTimerCompletable and decremented in the animation listener.
   */
  private int secs;
  /**
   * Holds the leaf views hidden by hideAllViews, so the non-GONE branch can restore exactly those
   * views.
   */
  private List<View> tempVisibleViews;
  protected ViewGroup parent;

  public CustomTimer(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CustomTimer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    TypedArray a = context.getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.CustomTimer,
        0,
        0
    );

    try {
      ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.fragment_custom_timer, this, true));
      tempVisibleViews = new ArrayList<>();
    } finally {
      a.recycle();
    }
  }

  /**
   * For timerValue 5 the label shows 5, 4, 3, 2, 1, and the Completable completes after the
   * animation that shows 1.
   */
  public Completable initTimer(int timerValue) {
    return needToEnableTimer(timerValue) ? getTimerCompletable(timerValue) :
        noTimerCompletable();
  }

  private Completable getTimerCompletable(int timerValue) {
    secs = timerValue;

    // The parent must be a ViewGroup, or the cast throws.
    parent = (ViewGroup) getParent();
    // Cleared before hiding so the list holds only the views hidden by this run.
    tempVisibleViews.clear();
    hideAllViews(parent, View.GONE);

    timerImg.setVisibility(VISIBLE);
    zoomToFull = getTimerAnimation();
    // One second per count, matching the number shown.
    zoomToFull.setDuration(ANIMATION_DURATION);
    // Keeps the zoom's end state on screen after each run.
    zoomToFull.setFillAfter(true);
    zoomToFull.setFillEnabled(true);
    Completable timerIterate = getTimerIterationCompletable();

    // The first animation starts here, before subscription; iterateTimerSec attaches the listener
    // once the Completable is subscribed.
    timerSecs.startAnimation(zoomToFull);
    return timerIterate;
  }

  private Completable noTimerCompletable() {
    return Completable.complete();
  }

  private Completable getTimerIterationCompletable() {
    // create defers iterateTimerSec until subscription and hands it the emitter used to complete.
    return Completable.create(this::iterateTimerSec);
  }


  private Animation getTimerAnimation() {
    return AnimationUtils.loadAnimation(getContext(), R.anim.timer_animation);
  }

  private void iterateTimerSec(CompletableEmitter subscriber) {

    // Counts of 3 and below use the accent color; higher counts use white.
    if (threeSecondsLeft())
      timerSecs.setTextColor(getResources().getColor(R.color.colorAccent));
    else
      timerSecs.setTextColor(getResources().getColor(R.color.white));

    timerSecs.setText(String.valueOf(secs));

    zoomToFull.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // secs is decremented only after its animation ends, so this check stops once the value 1
        // has been shown.
        if (oneSecondLeft()) {
          animation.cancel();
          timerImg.setVisibility(View.GONE);
          subscriber.onComplete();
        } else {
          secs--;
          // The recursive call sets the new text and color and re-attaches the listener before the
          // animation restarts.
          iterateTimerSec(subscriber);
          timerSecs.startAnimation(zoomToFull);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

  }

  private boolean oneSecondLeft() {
    return secs == 1;
  }

  private boolean threeSecondsLeft() {
    return secs <= 3;
  }

  /**
   * @param setVisibility {@link View#GONE} when we want all view to be Hidden
   */
  private void hideAllViews(ViewGroup parent, int setVisibility) {
    // With GONE it walks the tree and hides views; any other value restores only the views
    // recorded earlier.
    if (setVisibility == View.GONE) {
      for (int index = 0; index < parent.getChildCount(); index++) {
        View child = parent.getChildAt(index);
        // Children with excluded ids are skipped along with their whole subtree.
        if (viewCanBeTouched(child.getId()))
          handleViewVisibility(child, setVisibility);
      }
    } else
      for (int index = 0; index < tempVisibleViews.size(); index++) {
        View child = tempVisibleViews.get(index);
        child.setVisibility(setVisibility);
      }
  }

  private void handleViewVisibility(View child, int setVisibility) {
    // Groups stay visible and are only searched; just leaf views are hidden and recorded, so
    // restoring them needs no walk of the tree.
    if (child instanceof ViewGroup)
      hideAllViews((ViewGroup) child, setVisibility);
    else {
      tempVisibleViews.add(child);
      child.setVisibility(setVisibility);
    }
  }

  private boolean needToEnableTimer(int timerValue) {
    return timerValue > 0;
  }

  /**
   * Returns false for the listed ids, which hideAllViews leaves untouched.
   */
  private boolean viewCanBeTouched(int childId) {
    return childId != R.id.timer_layout && childId != R.id.tvCameraPreview &&
        childId != R.id.white_flash && childId != R.id.side_scroll_settings && childId != R.id
        .filter_custom_view && childId != R.id.seekBar_First_Param &&
        childId != R.id.seekBar_Second_Param;
  }
}
