/*
 * A strip that slides down out of view when a submenu closes and back up when it opens, driven by
 * the submenu and overlay streams of the mode state machine. Both subscriptions share one
 * CompositeDisposable, which is cleared on detach and rebuilt on attach when it is empty. Each
 * move runs through the view's property animator with this view as the listener, so the strip
 * becomes visible whenever a slide starts. While visible, the strip consumes every touch.
 */
package com.miderex.pictar.hippocode.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.utils.UiUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ScrollerHolderLayoutCustomView extends ConstraintLayout implements Animator.AnimatorListener {
    /**
     * These values are only used inside this class, to pick a branch of setOpenCloseAnimation.
     */
    private static final int OPEN_WITH_ANIMATION = 0;
    private static final int CLOSE_WITH_ANIMATION = 1;

    @Inject
    public ModeStateMachineManager modeStateMachine;

    /**
     * Emptied by clear() on detach; an empty set is what tells onAttachedToWindow to subscribe
     * again.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public ScrollerHolderLayoutCustomView(Context context) {
        super(context);
        initLayout();
    }

    public ScrollerHolderLayoutCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ScrollerHolderLayoutCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        // Must run before the subscriptions below, which read the injected modeStateMachine.
        PictarApplication.getAppComponent().inject(this);

        // Each submenu open/close emission runs the slide animation; the subscriptions are
        // disposed while the view is detached from the window.
        subscriptions.add(modeStateMachine.getIsSubMenuOpenObservable()
                .doOnNext(this::toggleSideScreen)
                .subscribe());

        // When an overlay opens (true) while a submenu with a real selection is open, the strip
        // closes; when the overlay closes (false), the strip reopens. With no submenu open, or
        // with MENU_NONE selected, overlay changes are ignored.
        subscriptions.add(modeStateMachine.getIsOverlayScreenOpenObservable()
                .doOnNext(aBoolean -> {
                    if (modeStateMachine.getIsSubMenuOpen()) {
                        if (modeStateMachine.getCurrentMenuSelection() != MenuSelection.MENU_NONE) {
                            toggleSideScreen(!aBoolean);  //control this since the submenu might be open even when an overlay is open.
                        }
                    }
                })
                .subscribe());

        // Returning true while visible consumes the touch so it does not reach views beneath; when
        // not visible, the touch passes on.
        this.setOnTouchListener((v, event) -> (this.getVisibility() == VISIBLE));

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // clear() leaves the set empty, so after a detach this reruns the whole setup, including
        // injection and the touch listener; the first attach after construction finds the set
        // filled and skips.
        if (subscriptions.size() == 0) {
            initLayout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    private void toggleSideScreen(Boolean openSubMenu) {
        if (openSubMenu) {
            setOpenCloseAnimation(OPEN_WITH_ANIMATION);
        } else {
            setOpenCloseAnimation(CLOSE_WITH_ANIMATION);
        }
    }

    private void setOpenCloseAnimation(int animationOption) {

        switch (animationOption) {
            case CLOSE_WITH_ANIMATION:
                // Slides the strip 62 dp downward, converted to pixels for the device density; the
                // view is not hidden when the slide ends.
                this.animate()
                        .translationY(UiUtils.convertDpToPixel(62))
                        .setListener(this);
                break;

            case OPEN_WITH_ANIMATION:
                // A translation of 0 returns the strip to its laid-out position.
                this.animate()
                        .translationY(0f)
                        .setListener(this);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Shows the strip at the start of either slide, so an opening slide is seen even if the
        // strip was hidden.
        super.setVisibility(VISIBLE);
        super.onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
