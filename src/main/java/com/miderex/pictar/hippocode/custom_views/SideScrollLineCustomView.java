/*
 * Keeps a plain view VISIBLE for every menu selection except MENU_MODE, where it is GONE, which is
 * the opposite of the side-scroll image. Constructors fetch the singleton state machine and call
 * init. init applies the current selection and subscribes to later changes. Detaching disposes the
 * subscription, and the next attach runs init again. The empty setVisibility override leaves the
 * menu selection as the only thing that sets visibility.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.reactivex.disposables.Disposable;

import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * x shown if menu is not MENU_MODE
 */
public class SideScrollLineCustomView extends View {

    public ModeStateMachine modeStateMachine;
    private Disposable menuSelectionDisposable;

    public SideScrollLineCustomView(Context context) {
        super(context);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public SideScrollLineCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public SideScrollLineCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    private void init() {
        setVisibilityState(modeStateMachine.getCurrentMenuSelection());
        menuSelectionDisposable = modeStateMachine
                .getChangeMenuSelectionObservable()
                .doOnNext(this::setVisibilityState)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On first attach the constructor's subscription is still active, so init is skipped.
        // After a detach, init resubscribes and also reapplies the current selection.
        if (menuSelectionDisposable == null || menuSelectionDisposable.isDisposed()) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing before super.onDetachedFromWindow stops selection events from changing a view
        // that is leaving the window.
        if (menuSelectionDisposable != null) {
            menuSelectionDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void setVisibilityState(ModeStateMachine.MenuSelection menuSelection) {
        // For example, MENU_ISO keeps VISIBLE and MENU_MODE switches to GONE. A null selection
        // also stays VISIBLE.
        int visibility = VISIBLE;
        if(menuSelection == ModeStateMachine.MenuSelection.MENU_MODE) visibility = GONE;
        super.setVisibility(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing
    }
}
