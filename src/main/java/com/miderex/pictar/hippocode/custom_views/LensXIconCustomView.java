package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * Custom View that extends the Icon that displays that the lens is enabled
 */
public class LensXIconCustomView extends BaseCustomImageView {
    public LensXIconCustomView(Context context) {
        super(context);
    }

    public LensXIconCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LensXIconCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // Subscribe for the selected lens value
        modeStateMachine.getPrefs().getSelectedLensObservable()
                .doOnNext(this::switchVisibility) // Switch visibility based on selected lens
                .subscribe();

        // This second subscription can override the lens-based visibility while an overlay is
        // open.
        modeStateMachine.getIsOverlayScreenOpenObservable()
                .doOnNext(this::switchVisibilityOnOverlayOpened) // Switch visibility based on overlay open / close
                .subscribe();
    }

    // METHOD THAT SWITCHES THE VISIBILITY OF THE VIEW BASED ON THE SELECTED LENS
    private void switchVisibility(int currentSelectedLens){
        // Lens 0 hides the icon with GONE; lenses 1 to 3 show it; other values change nothing.
        switch (currentSelectedLens) {
            case 0:
                setVisibilityInSuper(GONE);
                break;
            case 1:
            case 2:
            case 3:
                setVisibilityInSuper(VISIBLE);
                break;
        }
    }

    // METHOD THAT SWITCHES THE VISIBILITY OF THE VIEW WHEN AN OVERLAY IS OPENED / CLOSED
    private void switchVisibilityOnOverlayOpened(boolean overlayScreenIsOpen){
        if(overlayScreenIsOpen){
            clearAnimation(); // Cancel any current animation if exists
            // INVISIBLE rather than GONE keeps the icon's layout space while the overlay is shown.
            setVisibilityInSuper(INVISIBLE);
        } else {
            clearAnimation(); // Cancel any current animation if exists
            // When the overlay closes, the current lens value is read again to restore the right
            // visibility.
            switchVisibility(modeStateMachine.getPrefs().getSelectedLens()); // Set visibility using the available method
        }
    }

    /**
     * The empty override keeps view state changes away; only the lens value and the overlay state
     * decide visibility.
     */
    @Override
    public void setVisibilityState(ModeStateMachine machine) {
        // Ignore view state changes - the visibility of this view is not driven by the view state
    }
}
