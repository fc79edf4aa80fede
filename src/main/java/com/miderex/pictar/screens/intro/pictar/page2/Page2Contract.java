/*
 * View and presenter roles for the second tutorial page; the presenter drives the view's dialog
 * and emits a single next-page signal.
 */
package com.miderex.pictar.screens.intro.pictar.page2;

import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Single;

public interface Page2Contract {
    interface View {
        void showShutterPressingDialog();

        void hideDialog();
    }

    interface Presenter {
        void init();

        Single<PhysicalButton> getNextPageSignalRx();

        void notifyDialogExit();
    }
}
