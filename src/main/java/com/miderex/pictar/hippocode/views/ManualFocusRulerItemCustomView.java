/*
 * Ruler item for manual focus that is forced to GONE unless the focus mode is 2 or the current
 * mode is 6. In those cases it falls back to RulerItemCustomView's visibility from the state
 * machine. The check runs on visibility updates, on UI updates and each time the view is enabled,
 * so no path can reveal it outside those modes.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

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
     * Ignores the manager argument; the helper passes the injected modeStateMachine field to the
     * base method.
     */
    @Override
    public void setVisibilityState(ModeStateMachineManager manager) {
        setVisibilityOfIcon();
    }

    @Override
    public void onUpdateUI(ModeStateMachineManager manager) {
        super.onUpdateUI(manager);
        // Runs after the base UI update so this check has the last word on visibility.
        setVisibilityOfIcon();
    }

    private void setVisibilityOfIcon() {
        // Example: focus mode 2 with mode 1 defers to the state machine, focus mode 0 with mode 6
        // also defers, and focus mode 0 with mode 1 gives GONE.
        if (prefs.getCurrentFocusMode() != 2 && prefs.getCurrentMode() != 6) {
            setVisibilityInSuper(GONE);
        } else super.setVisibilityState(modeStateMachine);
    }

    @Override
    public void enableView() {
        super.enableView();
        // Re-applies the rule after the base enable logic, which could otherwise leave the icon in
        // a state that ignores the focus-mode check.
        setVisibilityOfIcon();
    }

}
