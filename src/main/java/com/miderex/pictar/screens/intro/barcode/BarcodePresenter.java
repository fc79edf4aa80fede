/*
 * Implements the barcode contract's user-action side with no behavior: the constructor discards
 * the injected view and attach does nothing.
 */
package com.miderex.pictar.screens.intro.barcode;

import javax.inject.Inject;

public class BarcodePresenter implements BarcodeContract.UserActionsListener {
    
    @Inject
    BarcodePresenter(BarcodeContract.View view) {
    }
    
    @Override
    public void attach() {
    }

}
