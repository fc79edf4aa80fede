/*
 * Decides what happens when the user answers the external light question, storing the choice in
 * LocalData and telling the view where to go. A no stores 0 and exits. A yes stores 1 and exits
 * only when a barcode has been submitted and the activation screen has been seen. Otherwise it
 * opens the activation screen, and when no barcode was submitted it also opens the barcode
 * activity first.
 */
package com.miderex.pictar.screens.chooser.externallight;

import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class ExternalLightChooserPresenter implements ExternalLightChooserContract.Presenter {
    private LocalData prefs;
    private ExternalLightChooserContract.View view;

    @Inject
    public ExternalLightChooserPresenter(ExternalLightChooserContract.View view,
                                         LocalData prefs) {
        this.view = view;
        this.prefs = prefs;
    }

    @Override
    public void attach() {
    }

    @Override
    public void onYesSelected() {
        continueExternalLightSelectionFlow();
    }

    @Override
    public void onNoSelected() {
        prefs.setSelectedExternalLight(0);
        view.notifyExit();
    }

    private void continueExternalLightSelectionFlow() {
        // Example: a barcode submitted but the activation screen not yet seen leads to
        // openActivationFragment with "light", and no selection is stored.
        if (prefs.getExternalLightBarcodeSubmitted()) {
            if (prefs.isActivationScreenSeenLensExternalLight()) {
                activateExternalLight();
            } else continueToActivationFragment();
        } else continueToBarcodeActivity();
    }

    private void activateExternalLight() {
        prefs.setSelectedExternalLight(1);
        view.notifyExit();
    }

    private void continueToActivationFragment() {
        view.openActivationFragment("light");
    }

    private void continueToBarcodeActivity() {
        // Both calls run in order: the barcode activity starts, and the activation fragment is
        // also added, which pops this chooser first.
        view.openBarcodeActivity();
        view.openActivationFragment("light");
    }
}
