/*
 * Contract between the device chooser fragment and its presenter, which picks a case product and
 * then either opens its activation screen or commits it after a reset dialog.
 */
package com.miderex.pictar.screens.chooser.device;

import android.app.Activity;

public interface DeviceChooserContract {

    interface Presenter {

        void attach();

        void onSelectItem(android.view.View view);

        /**
         * Called after the reset dialog so the presenter can store the hardware choice it
         * remembered and close the chooser.
         */
        void setItemAsSelected();
    }

    interface View {

        void notifyExit();

        void openActivationFragment(String product);

        void openResetPictarCaseDialog();

        Activity getCurrentActivity();
    }

}
