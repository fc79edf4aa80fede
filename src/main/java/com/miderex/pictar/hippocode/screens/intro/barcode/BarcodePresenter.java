/*
 * Implements the barcode screen's user-action contract and is created by injection with the
 * screen's view.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import javax.inject.Inject;

public class BarcodePresenter implements BarcodeContract.UserActionsListener {
    @Inject
    BarcodePresenter(BarcodeContract.View view) {
    }

    @Override
    public void attach() {
    }
}
