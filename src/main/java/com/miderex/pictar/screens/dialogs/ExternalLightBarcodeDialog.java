package com.miderex.pictar.screens.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

import com.miderex.pictar.R;

/**
 * Tells the user, in the external light flow, that the barcode read belongs to another product.
 * OK closes it, and the barcode step stays open.
 */
public class ExternalLightBarcodeDialog extends Dialog {

    public ExternalLightBarcodeDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.external_light_barcode_dialog);
        // Binds against the dialog's content, so it must follow setContentView.
        ButterKnife.bind(this);
    }

    public void onClickOkButton() {
        dismiss();
    }
}
