/*
 * Implements the tutorial contract's user-actions listener. Its injected constructor receives the
 * view without keeping it, and attach has an empty body.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import javax.inject.Inject;

public class MainScreenTutorialPresenter implements MainScreenTutorialContract.UserActionsListener {

    @Inject
    MainScreenTutorialPresenter(MainScreenTutorialContract.View view) {
    }

    @Override
    public void attach() {

    }
}
