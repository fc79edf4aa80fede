/*
 * A vertical label shown only while the ISO, shutter or exposure menu is selected. It sets its
 * visibility on creation and again on each menu selection change, reading the current selection
 * from the state machine rather than the emitted value. The subscription is disposed on detach.
 * Attaching with a disposed subscription reruns init, which injects again and refreshes visibility
 * before subscribing.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.view.VerticalTextView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SideScrollDescriptionCustomView extends VerticalTextView {

    @Inject
    public ModeStateMachineManager modeStateMachine;

    /**
     * Disposed but not nulled on detach, so the attach check needs both the null test and the
     * isDisposed test.
     */
    private Disposable menuSelectionDisposable;

    public SideScrollDescriptionCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);
        setVisibilityState();

        // The emitted value is ignored; setVisibilityState reads the current selection again.
        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(menuSelection -> setVisibilityState())
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Because init recomputes visibility first, changes made while the view was detached are
        // also picked up.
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

    private void setVisibilityState() {
        MenuSelection currentSelection = modeStateMachine.getCurrentMenuSelection();
        boolean isVisible = currentSelection == MenuSelection.MENU_ISO ||
                currentSelection == MenuSelection.MENU_SHUTTER ||
                currentSelection == MenuSelection.MENU_EXPOSURE;
        // super bypasses this class's setVisibility, which does nothing.
        super.setVisibility(isVisible ? VISIBLE : GONE);
    }


    @Override
    public void setVisibility(int visibility) {
        //Outside visibility changes are ignored; visibility follows the menu selection.
    }

}
