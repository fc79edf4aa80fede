package com.miderex.pictar.screens.intro.pictar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.miderex.pictar.R;

/**
 * Shown when the shutter was released too soon: it tells the user to hold it. The page that opens
 * it wires its OK button (R.id.btn_ok) after show().
 */
public class TutorialShutterPressingDialog extends Dialog {

    public TutorialShutterPressingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tutorial_shutter_pressing_dialog);
        // Back and outside touches do not close it; only the OK button wired by the page does.
        setCancelable(false);
    }
}
