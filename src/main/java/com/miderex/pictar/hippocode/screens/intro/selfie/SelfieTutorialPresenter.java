/*
 * Presenter for the selfie tutorial; its constructor takes an injected BarcodeContract.View and
 * keeps nothing, and attach does no work.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import com.miderex.pictar.hippoCode.screens.intro.barcode.BarcodeContract;

import javax.inject.Inject;

public class SelfieTutorialPresenter implements SelfieTutorialContract.UserActionsListener {

    @Inject
    SelfieTutorialPresenter(BarcodeContract.View tempMainView) {
    }

    @Override
    public void attach() {
    }
}
