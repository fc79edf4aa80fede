/*
 * Animates a settings button up and down as the sub-menu opens and closes, for both an original
 * view and a copy that the view tag tells apart. init subscribes to the state machine's
 * sub-menu-open stream. Each emission clears any running animation and starts a translation whose
 * listener shows or hides the view through setVisibilityInSuper. On open, the original slides up
 * 54 dp and goes GONE when the animation ends, while the copy, held at translation 0, becomes
 * VISIBLE when it ends. On close this reverses, with the visibility change made when the animation
 * starts instead.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.miderex.pictar.utils.UiUtils;

public class SettingsButtonCustomView extends BaseCustomImageView {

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
        // Each emission of the sub-menu-open flag drives one call of toggleCorrectAnimation with
        // that flag.
        modeStateMachine.getIsSubMenuOpenObservable()
                .doOnNext(this::toggleCorrectAnimation)
                .subscribe();
    }

    private void toggleCorrectAnimation(final boolean openMenu) {
        clearAnimation();
        // The tag must be set, since calling equals on a null tag throws a NullPointerException.
        // Only the exact tag "settingsButtonCopy" selects the clone path, and any other tag takes
        // the original path.
        if (getTag().equals("settingsButtonCopy")) toggleCloneItem(openMenu);
        else toggleOriginalItem(openMenu);
    }

    private void toggleOriginalItem(final boolean openMenu) {
        // translationY sets an absolute target, so opening twice leaves the view at the same -54
        // dp offset rather than moving it further.
        animate().translationY(openMenu ? UiUtils.convertDpToPixel(-54) : 0)
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {
                        if(openMenu == false) setVisibilityInSuper(View.VISIBLE);
                    }

                    @Override public void onAnimationEnd(Animator animation) {
                        if(openMenu == true) setVisibilityInSuper(View.GONE);
                    }

                    @Override public void onAnimationCancel(Animator animation) {}

                    @Override public void onAnimationRepeat(Animator animation) {}
                });
    }

    private void toggleCloneItem(final boolean openMenu) {
        // The clone never moves; an animation with target 0 is used only to time its visibility
        // changes through the listener.
        animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(openMenu == false) setVisibilityInSuper(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(openMenu == true) setVisibilityInSuper(View.VISIBLE);
            }

            @Override public void onAnimationCancel(Animator animation) {}

            @Override public void onAnimationRepeat(Animator animation) {}
        });
    }

    @Override
    public void setAnimation(Animation animation) {
        super.setAnimation(animation);
    }
}
