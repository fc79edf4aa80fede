package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.disposables.Disposable;

import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.screens.mainscreen.customviews.CustomFocusBar;

/**
 * Custom View that extends the default CustomFocusBar
 */
public class ExtendedCustomFocusBar extends CustomFocusBar {
    /**
     * Set before init() in each constructor, because init() subscribes through it right away.
     */
    ModeStateMachine modeStateMachine;
    private Disposable menuSelectionDisposable;

    public ExtendedCustomFocusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public ExtendedCustomFocusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    // INITIATE THE CUSTOM FOCUS BAR UI
    private void init() {
        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(this::setVisibilityBasedOnMenuChoice)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (menuSelectionDisposable == null || menuSelectionDisposable.isDisposed()) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (menuSelectionDisposable != null) {
            menuSelectionDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    // MANAGES THE VIEW TO BE SHOWN ONLY WHEN A TOP RULER BUTTON IS SELECTED (FOCUS BUTTON) AND MAKES SURE IT IS HIDDEN OTHERWISE
    private void setVisibilityBasedOnMenuChoice(ModeStateMachine.MenuSelection menuSelection) {
        // Only MENU_FOCUS shows the bar; every other selection hides it with GONE, so it takes no
        // layout space.
        if (menuSelection == ModeStateMachine.MenuSelection.MENU_FOCUS) {
            super.setVisibility(VISIBLE);
            // The focus part is switched together with the view itself, so the two never disagree.
            setFocusVisibility(VISIBLE);
        } else {
            super.setVisibility(GONE);
            setFocusVisibility(GONE);
        }
    }

    /**
     * Outside calls are ignored, so only menu selection changes can move the bar between VISIBLE
     * and GONE.
     */
    @Override
    public void setVisibility(int visibility) {
        // disable ability to set the view visibility from another class. The visibility of the view will only be
        // determined by the setVisibilityBasedOnMenuChoice method
    }
}
