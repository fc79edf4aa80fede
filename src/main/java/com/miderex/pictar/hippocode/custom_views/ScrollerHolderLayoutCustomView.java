package com.miderex.pictar.hippoCode.custom_views;

import android.animation.Animator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import io.reactivex.disposables.CompositeDisposable;

import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.utils.UiUtils;

/**
 * Custom View that extends the default main top layout
 */
public class ScrollerHolderLayoutCustomView extends ConstraintLayout implements Animator.AnimatorListener {
    /**
     * Assigned before initLayout() in each constructor, because initLayout() subscribes through
     * it.
     */
    private ModeStateMachine modeStateMachine;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private static final int OPEN_WITH_ANIMATION = 0;
    private static final int CLOSE_WITH_ANIMATION = 1;

    public ScrollerHolderLayoutCustomView(Context context) {
        super(context);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        initLayout();
    }

    public ScrollerHolderLayoutCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        initLayout();
    }

    public ScrollerHolderLayoutCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        initLayout();
    }

    // Method that sets the layout to be controlled by events
    private void initLayout(){
        // Whenever the submenu state changes, toggle the side screen
        subscriptions.add(modeStateMachine.getIsSubMenuOpenObservable()
                .doOnNext(this::toggleSideScreen)
                .subscribe());

        // Hide the side scroller while an overlay screen is open
        subscriptions.add(modeStateMachine.getIsOverlayScreenOpenObservable()
                // Whenever any screen is opened, check if the side screen should be presented
                .doOnNext(isOverlayOpen -> {
                    // With the sub-menu closed, overlay changes are ignored, so a closed scroller
                    // never opens here.
                    if(modeStateMachine.getIsSubMenuOpen()) {
                        // When an overlay has opened - do not show the side screen. When closed show it
                        toggleSideScreen(!isOverlayOpen);
                    }
                })
                .subscribe());

        // Consume all touch events while the layout is visible
        setOnTouchListener((view, motionEvent) -> getVisibility() == VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (subscriptions.size() == 0) {
            initLayout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Method that toggles the side screen when a submenu is open / closed
     * @param menuOpen whether or not the submenu is open or closed
     */
    private void toggleSideScreen(Boolean menuOpen) {
        if (menuOpen) {
            setOpenCloseAnimation(OPEN_WITH_ANIMATION);
        } else {
            setOpenCloseAnimation(CLOSE_WITH_ANIMATION);
        }
    }

    /**
     * Call to animate / hide the side scroller
     * @param flag - OPEN_WITH_ANIMATION for open
     *             - CLOSE_WITH_ANIMATION for close
     */
    private void setOpenCloseAnimation(int flag){
        switch (flag){
            case OPEN_WITH_ANIMATION:
                // A translation of 0 puts the layout back at its laid-out position.
                animate().translationY(0).setListener(this);
                break;
            case CLOSE_WITH_ANIMATION:
                // Closing moves the layout down by 62dp converted to pixels, so it slides down
                // rather than changing visibility.
                animate().translationY(UiUtils.convertDpToPixel(62f)).setListener(this);
                break;
        }
    }


    @Override
    public void onAnimationStart(Animator animator) {
        // Before animating, set Visibility to Visible
        super.setVisibility(VISIBLE);
        // The no-argument onAnimationStart and onAnimationEnd of the View class are called, not
        // the listener methods, so the two do not recurse.
        super.onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // NOT USED
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // NOT USED
    }
}
