/*
 * An image shown only while the mode menu is selected and hidden for every other selection.
 * Visibility is set from the current selection at creation, then from each selection the state
 * machine emits. The subscription is disposed on detach. On attach, a missing or disposed
 * subscription is replaced, after the current selection is read again so that changes made while
 * detached show.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class SideScrollImageCustomView extends AppCompatImageView {

    @Inject
    public ModeStateMachineManager modeStateMachine;

    /**
     * Disposed but not nulled on detach, so the attach check tests isDisposed as well as null.
     */
    private Disposable menuSelectionDisposable;

    public SideScrollImageCustomView(Context context) {
        super(context);
        init();
    }

    public SideScrollImageCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideScrollImageCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection comes first because the next line reads modeStateMachine.
        PictarApplication.getAppComponent().inject(this);
        setVisibilityState(modeStateMachine.getCurrentMenuSelection());

        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(this::setVisibilityState)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (menuSelectionDisposable == null || menuSelectionDisposable.isDisposed()) {
            // Unlike init, this does not inject again; it reuses the field set at construction.
            setVisibilityState(modeStateMachine.getCurrentMenuSelection());
            menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable()
                    .doOnNext(this::setVisibilityState)
                    .subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (menuSelectionDisposable != null) {
            menuSelectionDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void setVisibilityState(MenuSelection selection) {
        // super is used because this class's own setVisibility ignores every call.
        super.setVisibility(selection == MenuSelection.MENU_MODE ? VISIBLE : GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        //Outside visibility changes are ignored; visibility follows the menu selection.
    }
}
