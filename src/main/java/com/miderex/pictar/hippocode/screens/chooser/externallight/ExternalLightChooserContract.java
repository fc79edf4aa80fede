/*
 * Defines how the external light chooser screen and its presenter talk: the presenter reacts to
 * yes and no answers, and the view carries out navigation.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight;

import android.app.Activity;

public interface ExternalLightChooserContract {

    interface View {

        Activity getCurrentActivity();

        void notifyExit();

        void openActivationFragment(String type);

        void openBarcodeActivity();
    }

    interface Presenter {

        void onYesSelected();

        void onNoSelected();

        void attach();

    }
}
