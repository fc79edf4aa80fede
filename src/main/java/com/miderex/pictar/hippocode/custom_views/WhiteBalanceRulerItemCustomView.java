/*
 * Shows a white balance ruler item only when the selected external light is 1 and filter mode was
 * not enabled in settings. Otherwise the item is hidden and deselected. Visibility is checked
 * again whenever the external light selection or the overlay screen state emits. A click that
 * leaves the item selected sets mShowSubmenu and stores saved filter 8 and filter mode 1.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.hippoCode.ModeStateMachine;

public class WhiteBalanceRulerItemCustomView extends RulerItemCustomView {

    public WhiteBalanceRulerItemCustomView(Context context) {
        super(context);
    }

    public WhiteBalanceRulerItemCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteBalanceRulerItemCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        modeStateMachine.getPrefs().getSelectedExternalLightObservable()
                .doOnNext(mode ->
                        setVisibilityOfIcon()
                ).subscribe();

        modeStateMachine.getIsOverlayScreenOpenObservable()
                .doOnNext(isOverlayOpen ->
                        setVisibilityOfIcon()
                ).subscribe();
    }

    @Override
    public void setVisibilityState(ModeStateMachine modeStateMachine) {
        // The passed state machine is ignored, and the inherited modeStateMachine field is used
        // instead.
        setVisibilityOfIcon();
    }

    private void setVisibilityOfIcon() {
        // Example: external light 2 hides the item whatever the settings, while external light 1
        // with filter mode off in settings lets the ruler item base class decide.
        if (modeStateMachine.getPrefs().getSelectedExternalLight()
                != 1
                ||  modeStateMachine.getPrefs().wasFilterModeEnabledInSettings()) {
            setVisibilityInSuper(GONE);
            setSelected(false);
        } else {
            super.setVisibilityState(modeStateMachine);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(isSelected()){
            modeStateMachine.mShowSubmenu = true;
            enableFilter();
        }
    }

    private void enableFilter() {
        // Each write is skipped when the stored value already matches, so a repeat click changes
        // nothing.
        if (modeStateMachine.getPrefs().getCurrentSavedFilter() != 8) {
            modeStateMachine.getPrefs().setSavedFilter(8);
        }
        if (modeStateMachine.getPrefs().getCurrentFilterMode() != 1) {
            modeStateMachine.getPrefs().setCurrentFilterMode(1); // enable filter
        }
    }
}
