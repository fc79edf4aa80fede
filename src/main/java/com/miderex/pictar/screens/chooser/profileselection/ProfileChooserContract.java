/*
 * Contract between the profile chooser screen and its presenter. The view draws the highlighted
 * profile and the continue state, and the presenter tracks the pick and saves it.
 */
package com.miderex.pictar.screens.chooser.profileselection;

import android.app.Activity;

public interface ProfileChooserContract {

    interface View {

        Activity getCurrentActivity();

        void showSelectedProfile(int profile);

        void enableContinueButton();

        void notifyExit();
    }

    interface Presenter {

        int getSelectedProfile();

        void setSelectedProfile(android.view.View view);

        void setProfileAsSelected();
    }
}
