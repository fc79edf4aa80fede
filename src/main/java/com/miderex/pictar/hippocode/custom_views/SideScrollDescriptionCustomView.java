/*
 * Shows a vertical text view only while a sub-menu is open and the current menu selection is not
 * mode, focus or external. The state is read from the singleton state machine at construction and
 * again on every menu-selection change. The subscription is dropped on detach and rebuilt on the
 * next attach. Visibility changes go through super.setVisibility inside setVisibilityState,
 * because the class's own setVisibility is empty.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.disposables.Disposable;

import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.view.VerticalTextView;

/**
 * x responsible for side-scroll description ui
 */
public class SideScrollDescriptionCustomView extends VerticalTextView {

    public ModeStateMachine modeStateMachine;
    private Disposable menuSelectionDisposable;

    public SideScrollDescriptionCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    private void init() {
        setVisibilityState();
        // Only menu-selection changes trigger a recheck here; a change in the sub-menu-open flag
        // on its own does not rerun setVisibilityState.
        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(menuSelection -> setVisibilityState())
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On first attach the subscription made by the constructor is still live, so init is
        // skipped. After a detach it has been disposed, so init runs again, resubscribes and
        // refreshes visibility.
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
        int visibility = GONE;
        // For example, MENU_ISO with the sub-menu open gives VISIBLE, while MENU_FOCUS, or any
        // selection with the sub-menu closed, gives GONE.
        if(!isIrrelevantMenuSelection(modeStateMachine.getCurrentMenuSelection()) && modeStateMachine.getIsSubMenuOpen()) visibility = VISIBLE;
        super.setVisibility(visibility);
    }

    private boolean isIrrelevantMenuSelection(ModeStateMachine.MenuSelection currentMenuSelection) {
        return currentMenuSelection == ModeStateMachine.MenuSelection.MENU_MODE
                || currentMenuSelection == ModeStateMachine.MenuSelection.MENU_FOCUS
                || currentMenuSelection == ModeStateMachine.MenuSelection.MENU_EXTERNAL;
    }

    // visibility is controlled only by the menu state
    @Override
    public void setVisibility(int visibility) {
    }
}
