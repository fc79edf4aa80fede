/*
 * Focus bar shown only while the menu selection is the focus menu, and hidden with GONE for every
 * other selection. After injection it subscribes to menu selection changes; the subscription is
 * disposed on detach and recreated on the next attach. The view itself and the part set through
 * setFocusVisibility always get the same value, and outside setVisibility calls are ignored.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.screens.mainscreen.customviews.CustomFocusBar;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class ExtendedCustomFocusBar extends CustomFocusBar {

    @Inject
    public ModeStateMachineManager modeStateMachine;

    /**
     * Null until the first subscription. A disposed value after detach tells onAttachedToWindow to
     * subscribe again.
     */
    private Disposable menuSelectionDisposable;

    public ExtendedCustomFocusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtendedCustomFocusBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);
        // Visibility is unchanged until the first menu selection event; the subscription has no
        // error handler and is disposed while the view is detached from the window.
        subscribeToMenuSelection();
    }

    private void subscribeToMenuSelection() {
        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(selection -> setVisibilityBasedOnMenuChoice(selection))
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching does not re-inject or read a current selection, so visibility changes only
        // when the observable emits.
        if (menuSelectionDisposable == null || menuSelectionDisposable.isDisposed()) {
            subscribeToMenuSelection();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (menuSelectionDisposable != null) {
            menuSelectionDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void setVisibilityBasedOnMenuChoice(MenuSelection selection) {
        // Any selection other than MENU_FOCUS hides both the bar and its focus part.
        if(selection == MenuSelection.MENU_FOCUS) {
            super.setVisibility(View.VISIBLE);
            setFocusVisibility(View.VISIBLE);
        } else {
            super.setVisibility(View.GONE);
            setFocusVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing, visibility set by the menu selection
    }
}
