package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * Custom View for the Manual Focus item of the ruler. the difference of this view is that it needs to be hidden
 * when the user switches the mode from Manual to Auto
 */

public class ManualFocusRulerItemCustomView extends RulerItemCustomView {
    public ManualFocusRulerItemCustomView(Context context) {
        super(context);
    }

    public ManualFocusRulerItemCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManualFocusRulerItemCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * The base view state is applied only when setVisibilityOfIcon's focus and mode check passes.
     */
    @Override
    public void setVisibilityState(ModeStateMachine machine) {
        // When the visibility is determined, make sure to check if current focus mode is auto / manual
        setVisibilityOfIcon();
    }

    @Override
    public void onUpdateUI(ModeStateMachine machine) {
        // The superclass update runs first, so the visibility rule here gets the last word.
        super.onUpdateUI(machine);
        // Check current focus mode to decide if need to show or hide the icon
        setVisibilityOfIcon();
    }

    @Override
    public void updateUIBasedOnOverlay(boolean overlayOpen) {
        // The superclass overlay handling may change visibility, so the rule is applied again
        // afterwards.
        super.updateUIBasedOnOverlay(overlayOpen);
        // Set visibility based on the focus / mode after the overlay was opened / closed
        setVisibilityOfIcon();
    }

    // Method that decides what is the correct visibility of the icon based on the current focus mode and mode
    private void setVisibilityOfIcon(){
        // Either check alone is enough; in every other case the icon is GONE, whatever the view
        // state says.
        if((modeStateMachine.getPrefs().getCurrentFocusMode() == 2) ||
                modeStateMachine.getPrefs().getCurrentMode() == 6){ // Show it only if the focus mode is 2 or the current mode is 6
            // The superclass's view state logic is called, because this class's own override would
            // loop back into this method.
            super.setVisibilityState(modeStateMachine);
        } else {
            setVisibilityInSuper(GONE);
        }
    }
}
