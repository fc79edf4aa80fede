/*
 * Shows this recycler view only while the shared menu selection is MENU_MODE, MENU_ISO,
 * MENU_SHUTTER or MENU_EXPOSURE, and makes it INVISIBLE otherwise, so it keeps its layout space.
 * Each constructor runs init, which injects the manager and subscribes to selection changes. init
 * reads no current selection, so the view keeps the visibility it was built with until the first
 * emission. Detaching disposes the subscription, and the next attach runs init again.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class SideScrollMenuCustomRecyclerView extends RecyclerView {

    @Inject public ModeStateMachineManager modeStateMachine;
    private Disposable menuSelectionDisposable;

    public SideScrollMenuCustomRecyclerView(Context context) {
        super(context);
        init();
    }

    public SideScrollMenuCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideScrollMenuCustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);
        // The work happens in doOnNext; the next handler is empty and the error handler swallows
        // any error, which also ends this subscription.
        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable().doOnNext(menuSelection -> {
            setVisibilityBasedOnMenuChoice(menuSelection);
        }).subscribe(menuSelection -> {
        }, throwable -> {
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching after a detach runs init again, re-injecting the manager and subscribing
        // anew.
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

    private void setVisibilityBasedOnMenuChoice(MenuSelection menuSelection) {
        if (isRelevantMenuSelection(menuSelection)) {
            super.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the list keeps its place in the layout while hidden.
            super.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * For example, MENU_ISO gives VISIBLE, and any other value, null included, fails every
     * comparison and gives INVISIBLE.
     */
    private boolean isRelevantMenuSelection(MenuSelection menuSelection) {
        return menuSelection == MenuSelection.MENU_MODE
                || menuSelection == MenuSelection.MENU_ISO
                || menuSelection == MenuSelection.MENU_SHUTTER
                || menuSelection == MenuSelection.MENU_EXPOSURE;
    }
}
