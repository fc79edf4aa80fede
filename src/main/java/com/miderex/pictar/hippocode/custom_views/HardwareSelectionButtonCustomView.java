package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.R;
import com.miderex.pictar.hippoCode.ModeStateMachine;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Custom View for the button that is used to set the current selected hardware
 */
public class HardwareSelectionButtonCustomView extends BaseCustomImageView {
    /**
     * Filled by the generated members injector; it stays null until injectMembers has run.
     */
    @Inject EventBus eventBus;

    public HardwareSelectionButtonCustomView(Context context) {
        super(context);
    }

    public HardwareSelectionButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HardwareSelectionButtonCustomView(Context context, AttributeSet attrs,
                                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // Subscribe for the selected hardware value
        modeStateMachine.getPrefs().getSelectedHardwareObservable()
                .doOnNext(this::switchImage) // Change background image
                .subscribe();
    }

    // METHOD THAT SETS THE CORRECT IMAGE BASED ON THE CURRENT SELECTED HARDWARE
    private void switchImage(int currentSelectedHW){
        // Values 0 to 3 map to an image each; anything outside that range leaves the image
        // unchanged.
        switch (currentSelectedHW) {
            case 0:
                setImageResource(R.drawable.hw_off);
                break;
            case 1:
                setImageResource(R.drawable.pictar_on);
                break;
            case 2:
                setImageResource(R.drawable.pro_on);
                break;
            case 3:
                setImageResource(R.drawable.selfie_on);
                break;
        }
    }

    /**
     * The empty override keeps view state changes from hiding or disabling this selection button.
     */
    @Override
    public void setVisibilityState(ModeStateMachine machine) {
        // Ignore view state changes - the visibility of this view is not driven by the view state
    }
}
