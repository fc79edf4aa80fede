/*
 * Pairs the view and presenter interfaces for the external light chooser: the presenter receives
 * the yes or no choice, and the view carries out exits and navigation.
 */
package com.miderex.pictar.screens.chooser.externallight;

import android.app.Activity;

public interface ExternalLightChooserContract {
    interface View {
        void notifyExit();

        Activity getCurrentActivity();

        void openActivationFragment(String type);

        void openBarcodeActivity();
    }

    interface Presenter {
        void attach();

        void onYesSelected();

        void onNoSelected();
    }
}
