package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.R;
import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * Custom View for the button that is used to set the current selected lens
 */
public class LensSelectionButtonCustomView extends BaseCustomImageView {
    public LensSelectionButtonCustomView(Context context) {
        super(context);
    }

    public LensSelectionButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LensSelectionButtonCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // Subscribe for the selected lens value
        modeStateMachine.getPrefs().getSelectedLensObservable()
                .doOnNext(this::switchImage) // Change background image
                .subscribe();
    }

    // METHOD THAT SETS THE CORRECT IMAGE BASED ON THE CURRENT SELECTED lens
    private void switchImage(int currentSelectedLens){
        // Values 0 to 3 each pick an image; other values leave the last image in place.
        switch (currentSelectedLens) {
            case 0:
                setImageResource(R.drawable.l_off);
                break;
            case 1:
                setImageResource(R.drawable.wide_on);
                break;
            case 2:
                setImageResource(R.drawable.telle_on);
                break;
            case 3:
                setImageResource(R.drawable.macro_on);
                break;
        }
    }

    /**
     * The empty override keeps view state changes from affecting this lens button.
     */
    @Override
    public void setVisibilityState(ModeStateMachine machine) {
        // Ignore view state changes - the visibility of this view is not driven by the view state
    }
}
