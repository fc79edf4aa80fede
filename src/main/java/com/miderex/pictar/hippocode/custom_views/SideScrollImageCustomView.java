/*
 * Keeps an image visible for the MENU_MODE selection and GONE for every other selection. Each
 * constructor fetches the singleton state machine and then calls init. init applies the current
 * selection at once and subscribes so that every later selection reapplies the same rule.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * x is shown only if currentMenuSelection is MENU_MODE
 */
public class SideScrollImageCustomView extends AppCompatImageView {

    public ModeStateMachine modeStateMachine;

    public SideScrollImageCustomView(Context context) {
        super(context);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public SideScrollImageCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    public SideScrollImageCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
        init();
    }

    private void init() {
        // The current value is applied before subscribing, so the view starts in the right state
        // without waiting for a change.
        setVisibilityState(modeStateMachine.getCurrentMenuSelection());
        modeStateMachine
                .getChangeMenuSelectionObservable()
                .doOnNext(this::setVisibilityState)
                .subscribe();
    }

    private void setVisibilityState(ModeStateMachine.MenuSelection menuSelection) {
        int visibility = GONE;
        if(menuSelection == ModeStateMachine.MenuSelection.MENU_MODE) visibility = VISIBLE;
        // super.setVisibility is used because this class's own setVisibility ignores every call.
        super.setVisibility(visibility);
    }

    /**
     * Empty, so no caller outside this class can override the menu-driven visibility; only
     * setVisibilityState changes it.
     */
    @Override
    public void setVisibility(int visibility) {
    }
}
