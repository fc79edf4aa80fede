package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * Custom View for the Mode item of the top ruler - its only purpose is that it will be
 * disabled + cancelled when recording started (video mode only)
 */
public class ModeRulerItemCustomView extends RulerItemCustomView {
    public ModeRulerItemCustomView(Context context) {
        super(context);
    }

    public ModeRulerItemCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModeRulerItemCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // Subscribe for when the view should be clickable / not clickable
        cameraActionsManager.getRecordVideoObservable()
                .doOnNext(this::setViewClickability)
                .subscribe();
    }

    // When a video recording started or stopped
    // Disable / Enable the view and performClick if the submenu is already open
    private void setViewClickability(Boolean recordStarted){
        // Set the view clickability
        setClickable(!recordStarted);

        // When recording starts with the mode sub-menu open, clicking again closes the menu that
        // is already selected.
        if(recordStarted && modeStateMachine.getCurrentMenuSelection() == ModeStateMachine.MenuSelection.MENU_MODE && modeStateMachine.getIsSubMenuOpen()){
            // Click the menu icon since it's already selected and open
            performClick();
        }
    }
}
