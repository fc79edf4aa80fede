/*
 * Wires up the on-screen shutter button. init makes the view its own click listener, works out
 * once whether the device is a Samsung on API 26 or higher, and sets the enabled state for the
 * current mode. onUpdateUI swaps the drawable between the video and photo selectors and reapplies
 * the enabled rule. Clicks are passed to the listener given through
 * setOnScreenShutterPressedListener, which must be set before the first click or onClick throws a
 * NullPointerException.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.R;
import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter;

/**
 * On-screen shutter button; disabled in video mode on Samsung devices running Android 8.0 or later.
 */
public class ShutterButtonCustomView extends BaseCustomImageView implements View.OnClickListener {

    /**
     * Computed once in init. It is true only when SDK_INT is at least O and the manufacturer
     * string equals "samsung", ignoring case.
     */
    private boolean isSamsung8;

    private MainScreenPresenter.OnScreenShutterPressedListener onScreenShutterPressedListener;

    public ShutterButtonCustomView(Context context) {
        super(context);
    }

    public ShutterButtonCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShutterButtonCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        setOnClickListener(this);
        setIsSamsung8();
        // This must come after setIsSamsung8, because setShutterEnabled reads isSamsung8 and would
        // see false before it is set.
        setShutterEnabled(modeStateMachine.getCurrentMode().getModeId());
    }

    /**
     * Forwards the press to the presenter's listener.
     */
    @Override
    public void onClick(View view) {
        onScreenShutterPressedListener.onScreenShutterPress();
    }

    @Override
    public void onUpdateUI(ModeStateMachine modeStateMachine) {
        super.onUpdateUI(modeStateMachine);
        // For example, a mode id equal to CAMERA_MODE_VIDEO.value shows the video selector, and
        // every other mode id gets the photo selector.
        setImageResource(modeStateMachine.getCurrentMode().getModeId() == ModeStateMachine.Mode.CAMERA_MODE_VIDEO.value ? R.drawable.selector_take_video : R.drawable.selector_take_photo);
        setShutterEnabled(modeStateMachine.getCurrentMode().getModeId());
    }

    public void setOnScreenShutterPressedListener(MainScreenPresenter.OnScreenShutterPressedListener onScreenShutterPressedListener){
        this.onScreenShutterPressedListener = onScreenShutterPressedListener;
    }

    private void setShutterEnabled(int modeId) {
        // Both clickable and enabled are cleared so the button neither takes clicks nor shows an
        // enabled state. Only the combination of video mode and a Samsung-8 device disables it;
        // every other combination enables it.
        if(modeId == ModeStateMachine.Mode.CAMERA_MODE_VIDEO.value && isSamsung8){
            setClickable(false);
            setEnabled(false);
        }else{
            setClickable(true);
            setEnabled(true);
        }
    }

    private void setIsSamsung8() {
        isSamsung8 = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }
}
