package com.miderex.pictar.screens.chooser.timer;

import android.app.Activity;

public interface TimerChooserContract {

    interface View {

        /**
         * Lets the presenter reach the hosting activity without holding it itself.
         */
        Activity getCurrentActivity();

        void setSelectedImage();

        void resetImages();

        void notifyExit();
    }

    interface Presenter {

        /**
         * The clicked view's id selects the timer mode.
         */
        void setSelectedTimer(android.view.View view);

        int getSelectedTimer();

        /**
         * The screen is gone, so the selected timer no longer reaches it.
         */
        void onDestroy();
    }
}
