/*
 * Filters panel that lets a requested visibility through only when filter mode was enabled in
 * settings or the current mode is the filter camera mode. Otherwise every request becomes GONE.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.customviews.FiltersCustomView;

import javax.inject.Inject;

public class FiltersLayoutCustomView extends FiltersCustomView {

    @Inject public ModeStateMachineManager modeStateMachine;
    @Inject LocalData prefs;

    public FiltersLayoutCustomView(Context context) {
        super(context);
        init();
    }

    public FiltersLayoutCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public void setVisibility(int visibility) {
        // For example, a VISIBLE request in a non-filter mode with the setting off gives GONE.
        // When either condition holds, any requested value passes through unchanged.
        if (prefs.wasFilterModeEnabledInSettings()
                || modeStateMachine.getCurrentMode().getModeId() == ModeStateMachine.Mode.CAMERA_MODE_FILTER.value) {
            super.setVisibility(visibility);

        } else {
            super.setVisibility(View.GONE);
        }
    }
}
