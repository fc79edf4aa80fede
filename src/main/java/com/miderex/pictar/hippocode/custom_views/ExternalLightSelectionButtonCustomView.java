package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.R;
import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * Custom View for the button that is used to set the current selected external light
 */
public class ExternalLightSelectionButtonCustomView extends BaseCustomImageView {
    public ExternalLightSelectionButtonCustomView(Context context) {
        super(context);
    }

    public ExternalLightSelectionButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExternalLightSelectionButtonCustomView(Context context, AttributeSet attrs,
                                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // Subscribe for the selected external light value
        modeStateMachine.getPrefs().getSelectedExternalLightObservable()
                .doOnNext(this::switchImage) // Change background image
                .subscribe();
    }

    // METHOD THAT SETS THE CORRECT IMAGE BASED ON THE CURRENT SELECTED EXTERNAL LIGHT
    private void switchImage(int currentSelectedLight){
        // Only 0 and 1 have images; any other value leaves the current image as it is.
        switch (currentSelectedLight) {
            case 0:
                setImageResource(R.drawable.el_off);
                break;
            case 1:
                setImageResource(R.drawable.el_on);
                break;
        }
    }

    /**
     * The empty override stops the base class from driving visibility from the view state, so this
     * button keeps its own visibility.
     */
    @Override
    public void setVisibilityState(ModeStateMachine machine) {
        // Ignore view state changes - the visibility of this view is not driven by the view state
    }
}
