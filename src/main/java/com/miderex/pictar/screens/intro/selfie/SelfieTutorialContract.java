/*
 * Contract between the selfie tutorial view, which reports its current page, and a listener that
 * can be attached.
 */
package com.miderex.pictar.screens.intro.selfie;

public interface SelfieTutorialContract {
    interface View {

        SelfieTutorialPage getCurrentPage();

    }

    interface UserActionsListener {
        void attach();
    }
}
