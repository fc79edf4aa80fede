/*
 * Contract between the second tutorial page and its presenter: the view shows and hides a
 * shutter-pressing dialog, and the presenter emits the next-page signal.
 */
package com.miderex.pictar.screens.tutorial.page2;

import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Single;

public interface Page2Contract {
    interface Presenter{
        void init();
        Single<PhysicalButton> getNextPageSignalRx();
        void notifyDialogExit();
    }

    interface View {
        void showShutterPressingDialog();
        void hideDialog();
    }
}
