/*
 * Hides this line view (GONE) while the shared mode state machine reports MenuSelection.MENU_MODE,
 * and shows it for every other selection. Each constructor runs init, which injects the manager,
 * applies the current selection at once and then subscribes to selection changes. Detaching
 * disposes that subscription, and the next attach runs init again. The public setVisibility is a
 * no-op, so only the menu selection drives visibility.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Line view of the side scroll menu; hidden while the mode menu is selected.
 */
public class SideScrollLineCustomView extends View {

    /**
     * Set by the app component's inject call at the start of init, before its first use.
     */
    @Inject public ModeStateMachineManager modeStateMachine;
    private Disposable menuSelectionDisposable;

    public SideScrollLineCustomView(Context context) {
        super(context);
        init();
    }

    public SideScrollLineCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideScrollLineCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);
        // Applied directly so the view is right before the first change is emitted.
        setVisibilityState(modeStateMachine.getCurrentMenuSelection());
        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable().doOnNext(menuSelection -> {
            setVisibilityState(menuSelection);
        }).subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Disposed after a detach; init then re-injects, reapplies the current selection and
        // subscribes anew.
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

    private void setVisibilityState(MenuSelection menuSelection) {
        if (menuSelection == MenuSelection.MENU_MODE) {
            // Calls super because this class's own setVisibility ignores its argument.
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing
    }
}
