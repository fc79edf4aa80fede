/*
 * Pairs a presenter started through attach with a view that reports the current tutorial page.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

public interface MainScreenTutorialContract {

    interface UserActionsListener {

        void attach();
    }

    interface View {

        MainScreenTutorialPage getCurrentPage();
    }
}
