package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.miderex.pictar.R;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter;
import com.miderex.pictar.utils.MyLog;

/**
 * Shutter button: a click takes a photo, a long press starts recording in post-production video
 * modes, and release ends it.
 */
public class ShutterButtonCustomView extends BaseCustomImageView implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    private static final String TAG = "ShutterButtonCustomView";

    private MainScreenPresenter.OnScreenShutterPressedListener onScreenShutterPressedListener;

    private boolean mIsSamsung8;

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
        setOnLongClickListener(this);
        setOnTouchListener(this);
        setIsSamsung8();
        setShutterEnabled();
    }


    @Override
    public void onClick(View view) {
        prefs.setTakePhotoFromUI(true);
        // In post-production video modes a click must not take a photo; the take-photo flag is
        // still set first.
        if (!prefs.isPostProductionVideoMode()) {//prevent taking a regular photo during a boomerang or waterfall
            // Throws if no listener was set through setOnScreenShutterPressedListener.
            onScreenShutterPressedListener.onScreenShutterPress();
        }
    }


    // Long pressing toggles recording only in post-production video modes
    @Override
    public boolean onLongClick(View view) {
        if (prefs.isPostProductionVideoMode()) {
            toggleRecording();
            return true;
        }
        return false;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // look for release motion event... it doesn't matter if it's long pressed or short take...
        if (cameraActionsManager.getShutterLongPressed() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            cameraActionsManager.setShutterLongPressed(false);
            // If the minimum recording time has not passed, the long-press flag is still cleared
            // but recording goes on.
            if (cameraActionsManager.getRecordingMinTimePassed()) { //we can end!
                MyLog.debugLog(TAG,"VideoModeEffects endRecording: ontouch");
                toggleRecording();
            }
            // Returning false lets the normal click handling still run for this release.
            return false; //this keeps sending events higher up.  False here means that the default event should follow after this event.  and that is a default click event or ACTION_UP
        }
        return false;
    }

    public void setOnScreenShutterPressedListener(MainScreenPresenter.OnScreenShutterPressedListener onScreenShutterPressedListener) {
        this.onScreenShutterPressedListener = onScreenShutterPressedListener;
    }

    private void toggleRecording() {
        onScreenShutterPressedListener.onScreenShutterPress();
    }

    @Override
    public void onUpdateUI(ModeStateMachineManager modeStateMachine) {
        super.onUpdateUI(modeStateMachine);
        this.setImageResource(getDrawableForMode());
        this.setShutterEnabled();
    }

    @Override
    public void enableView() {
        // Editing or an open overlay overrides the Samsung rule and disables the button.
        if (videoEditingInProcess || overlayScreenOpen) {
            this.setClickable(false);
            this.setEnabled(false);
        } else {
            setShutterEnabled();
        }
    }

    private int getDrawableForMode() {
        switch (prefs.getCurrentMode()) {
            // Modes 19, 20, 7 and 21 use video artwork; any other mode shows the photo shutter.
            case 19: {
                return R.drawable.selector_take_video_boomerang;
            }
            case 20: {
                return R.drawable.selector_take_video_waterfall;
            }
            case 7:
            case 21: {
                return R.drawable.selector_take_video;
            }
            default:
                return R.drawable.selector_take_photo;
        }
    }

    /*
     * Method checks if Image Capture work around is required and disables Shutter Button if true.
     */
    private void setShutterEnabled() {

        // Samsung devices on Android O or newer get a disabled shutter in video mode; the button
        // is enabled otherwise.
        if (prefs.isVideoMode() && mIsSamsung8) {
            this.setClickable(false);
            this.setEnabled(false);
        } else {
            this.setClickable(true);
            this.setEnabled(true);
        }
    }

    /*
     * Flags Samsung devices running Android O or newer, on which the shutter button
     * is disabled in video mode.
     */
    private void setIsSamsung8() {
        mIsSamsung8 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }

}
