/*
 * A settings button that reacts to the submenu opening or closing by animating in one of two
 * roles, chosen by its tag. The original button slides up 54 dp and disappears when a submenu
 * opens, and it reappears before sliding back when the submenu closes. The copy stays in place; it
 * appears at the end of an opening and vanishes at the start of a closing. A single subscription
 * to the submenu stream is disposed on detach and recreated on attach.
 */
package com.miderex.pictar.hippocode.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.miderex.pictar.utils.UiUtils;

import io.reactivex.disposables.Disposable;

public class SettingsButtonCustomView extends BaseCustomImageView {
    /**
     * Disposed but not nulled on detach, which is why the attach check tests isDisposed as well as
     * null.
     */
    private Disposable subMenuSubscription;

    public SettingsButtonCustomView(Context context) {
        super(context);
    }

    public SettingsButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsButtonCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();

        // Subscribes only after the base initialisation has run.
        subMenuSubscription = modeStateMachine.getIsSubMenuOpenObservable()
                .doOnNext(this::toggleCorrectAnimation)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips when init already subscribed and nothing has disposed the subscription since,
        // which avoids a second subscription.
        if (subMenuSubscription == null || subMenuSubscription.isDisposed()) {
            subMenuSubscription = modeStateMachine.getIsSubMenuOpenObservable()
                    .doOnNext(this::toggleCorrectAnimation)
                    .subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subMenuSubscription != null) {
            subMenuSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void toggleCorrectAnimation(boolean openMenu) {
        // Clears any Animation set on the view before the property animation starts.
        clearAnimation();
        // Only the exact tag "settingsButtonCopy" takes the copy's path; any other tag takes the
        // original's path.
        if (getTag().equals("settingsButtonCopy")) {
            toggleCloneItem(openMenu);
        } else {
            toggleOriginalItem(openMenu);
        }
    }


    private void toggleOriginalItem(boolean openMenu) {
        // Opening moves the view up by 54 dp (a negative y, converted to pixels); closing returns
        // it to its laid-out position.
        this.animate()
                .translationY(openMenu ? UiUtils.convertDpToPixel(-54) : 0)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // On close the button is shown first so it is seen sliding back down; on
                        // open it is hidden only once the slide up finishes.
                        if (!openMenu) {
                            setVisibilityInSuper(SettingsButtonCustomView.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (openMenu) {
                            setVisibilityInSuper(SettingsButtonCustomView.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    private void toggleCloneItem(boolean openMenu) {
        // The target translation is always 0, so the copy does not move; the animation only sets
        // when its visibility changes.
        this.animate().translationY(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                        // On close the copy disappears at once; on open it appears only when the
                        // animation ends.
                        if (!openMenu)
                            setVisibilityInSuper(SettingsButtonCustomView.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (openMenu)
                            setVisibilityInSuper(SettingsButtonCustomView.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    @Override
    public void setAnimation(Animation animation) {
        super.setAnimation(animation);
    }
}
