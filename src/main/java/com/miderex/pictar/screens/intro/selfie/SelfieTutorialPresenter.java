/*
 * Presenter for the selfie tutorial, built through injection with a barcode-screen view that it
 * does not store; its attach call does nothing.
 */
package com.miderex.pictar.screens.intro.selfie;

import com.miderex.pictar.screens.intro.barcode.BarcodeContract;

import javax.inject.Inject;

public class SelfieTutorialPresenter implements SelfieTutorialContract.UserActionsListener {

    @Inject
    SelfieTutorialPresenter(BarcodeContract.View view) {
       }

    @Override
    public void attach() {

    }
}
