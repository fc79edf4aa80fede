/*
 * Chooses the next step of the external light flow from two saved flags in LocalData. On yes it
 * either stores 1 and exits, opens the activation screen, or opens the barcode screen and then the
 * activation screen. On no it stores 0 and exits.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight;

import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class ExternalLightChooserPresenter implements ExternalLightChooserContract.Presenter {

    private LocalData prefs;
    private ExternalLightChooserContract.View view;

    @Inject
    public ExternalLightChooserPresenter(ExternalLightChooserContract.View view, LocalData prefs) {
        this.view = view;
        this.prefs = prefs;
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
        // Example: barcode submitted but activation screen not yet seen leads to
        // openActivationFragment("light") alone, and nothing is written to prefs on that path.
        if (prefs.getExternalLightBarcodeSubmitted()) {
            // if user already submitted barcode and saw activation screen
            if (prefs.isActivationScreenSeenLensExternalLight()) {
                activateExternalLight();
            } else {
                // if user submitted barcode but didnt see activation screen yet
                continueToActivationFragment();
            }
        } else {
            // barcode not submitted yet
            continueToBarcodeActivity();
        }
    }

    private void activateExternalLight() {
        prefs.setSelectedExternalLight(1);
        view.notifyExit();
    }

    private void continueToActivationFragment() {
        view.openActivationFragment("light");
    }

    private void continueToBarcodeActivity() {
        // Both calls run in this order, so the barcode screen is started before the activation
        // screen is requested, and prefs stay unchanged.
        view.openBarcodeActivity();
        view.openActivationFragment("light");
    }

    @Override
    public void attach() {
        // do nothing
    }
}
