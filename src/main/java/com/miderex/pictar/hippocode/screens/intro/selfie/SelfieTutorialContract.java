/*
 * Contract between the selfie tutorial view, which exposes its current page, and its listener.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

public interface SelfieTutorialContract {

    interface View {

        SelfieTutorialPage getCurrentPage();

    }

    interface UserActionsListener {

        void attach();

    }

}
