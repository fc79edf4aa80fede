/*
 * Shows a RecyclerView for the mode, ISO, S and light menu selections. For every other selection
 * it is INVISIBLE, which keeps its layout space. Constructors fetch the singleton state machine
 * and subscribe to menu-selection changes. The subscription is disposed on detach and recreated on
 * the next attach. No visibility is applied at construction, so the view keeps its inflated
 * visibility until the selection stream first emits.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.hippoCode.ModeStateMachine;

import io.reactivex.disposables.Disposable;

/**
 * x responsible for showing / hiding side scroll menus
 * according to selection state
 */
public class SideScrollMenuCustomRecyclerView extends RecyclerView {

    ModeStateMachine modeStateMachine;
    private Disposable menuSelectionDisposable;

    public SideScrollMenuCustomRecyclerView(Context context) {
        super(context);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public SideScrollMenuCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public SideScrollMenuCustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    private void init() {
        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable().doOnNext(this::setVisibilityBasedOnMenuChoice)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A live subscription means the constructor's one is still active; only one that a detach
        // has disposed is replaced.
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

    private void setVisibilityBasedOnMenuChoice(ModeStateMachine.MenuSelection menuSelection) {
        // INVISIBLE rather than GONE keeps the list's space reserved in its parent, so
        // neighbouring views do not shift when it hides.
        int visibility = View.INVISIBLE;
        if(isRelevantMenuSelection(menuSelection)) {
            visibility = View.VISIBLE;
        }
        super.setVisibility(visibility);
    }

    /**
     * For example, MENU_S returns true and shows the list, while MENU_FOCUS or MENU_EXTERNAL
     * returns false.
     */
    private boolean isRelevantMenuSelection(ModeStateMachine.MenuSelection menuSelection) {
        return menuSelection == ModeStateMachine.MenuSelection.MENU_MODE
                || menuSelection == ModeStateMachine.MenuSelection.MENU_ISO
                || menuSelection == ModeStateMachine.MenuSelection.MENU_S
                || menuSelection == ModeStateMachine.MenuSelection.MENU_LIGHT;
    }
}
