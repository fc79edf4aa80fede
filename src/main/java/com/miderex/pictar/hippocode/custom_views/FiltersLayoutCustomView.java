package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.screens.mainscreen.customviews.FiltersCustomView;

/**
 * Custom View that extends the default filters layout
 */
public class FiltersLayoutCustomView extends FiltersCustomView {
    /**
     * Used by setVisibility; that may run during super construction, before this field is
     * assigned, while it is still null.
     */
    ModeStateMachine modeStateMachine;

    public FiltersLayoutCustomView(Context context) {
        super(context);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
    }

    public FiltersLayoutCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeStateMachine = ModeStateMachine.getInstance(getContext());
    }

    /**
     * Filter mode turned off in settings forces GONE, unless the current mode is the filter mode
     * itself.
     */
    @Override
    public void setVisibility(int visibility) {
        // If the filter mode is disabled in the settings and the current mode is not the Filter mode
        // make this gone
        if (!modeStateMachine.getPrefs().wasFilterModeEnabledInSettings() &&
                (modeStateMachine.getCurrentMode().getModeId() != ModeStateMachine.Mode.CAMERA_MODE_FILTER.value)) {
            // The requested visibility is dropped here, so callers cannot show the layout while
            // filters are turned off.
            super.setVisibility(GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}
