/*
 * Confirmation dialog for resetting settings, built from reset_settings_dialog with no title bar.
 * The constructor injects the bus. onCreate then binds the two buttons and sets their click
 * handlers.
 */
package com.miderex.pictar.screens.settings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.ResetSettingsEvent;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before settings are reset; reset posts ResetSettingsEvent, which the settings screen
 * handles, and cancel only closes the dialog.
 */
public class ResetSettingsDialog extends Dialog {

    @BindView(R.id.reset_btn)
    Button reset;

    @BindView(R.id.cancel_btn)
    Button cancel;

    @Inject
    EventBus eventBus;

    @Inject
    LocalData prefs;

    public ResetSettingsDialog(final Activity context) {
        super(context);
        // Injection happens in the constructor, so eventBus is already set when show() leads to
        // onCreate and a button is tapped.
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reset_settings_dialog);
        ButterKnife.bind(this);
        reset.setOnClickListener(v -> {
            // The dialog is dismissed first, and only then is the event posted to the settings
            // screen.
            dismiss();
            eventBus.post(new ResetSettingsEvent());
        });
        cancel.setOnClickListener(v -> dismiss());
    }
}
