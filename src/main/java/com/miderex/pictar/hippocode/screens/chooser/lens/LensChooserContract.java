/*
 * Pairs the lens chooser's View, which exposes its activity, its exit and the hand-off to the
 * activation screen, with a Presenter that is attached and then told which view was tapped.
 */
package com.miderex.pictar.hippoCode.screens.chooser.lens;

import android.app.Activity;

public interface LensChooserContract {
    interface View {
        Activity getCurrentActivity();

        void notifyExit();

        void openActivationFragment(String lens);
    }

    interface Presenter {
        void attach();

        void onSelectItem(android.view.View view);
    }
}
