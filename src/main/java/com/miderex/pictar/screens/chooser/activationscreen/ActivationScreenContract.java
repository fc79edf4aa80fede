/*
 * Defines the activation screen's view and presenter roles. The view opens product tutorials,
 * opens the reset-case dialog and exits. The presenter handles activate, tutorial and continue
 * actions for a product type string and maps that string to a string resource id.
 */
package com.miderex.pictar.screens.chooser.activationscreen;

import android.app.Activity;

public interface ActivationScreenContract {
    interface View {
        Activity getCurrentActivity();

        void notifyExit();

        void openSelfieTutorial();

        void openPictarTutorial();

        void openLensTutorial();

        void openExternalLightTutorial();

        void openResetPictarCaseDialog();

    }

    interface Presenter {
        void onPressActivate(String currentProductType);

        void onContinueHardwareActivation(String currentProductType);

        void attach();

        void onPressTutorial(String currentProductType);

        int getProductName(String currentProductType);
    }
}
