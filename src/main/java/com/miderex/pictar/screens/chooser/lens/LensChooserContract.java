/*
 * Pairs the lens chooser screen's view and presenter: the presenter reads and stores the chosen
 * lens and drives the view through these calls.
 */
package com.miderex.pictar.screens.chooser.lens;

import android.app.Activity;

public interface LensChooserContract {

    interface View {
        void notifyExit();

        void openActivationFragment(String lens);

        Activity getCurrentActivity();

        void setSelectedImage(int selectedLens);
    }

    interface Presenter {
        void attach();

        void onSelectItem(android.view.View view);
    }
}
