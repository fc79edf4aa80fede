/*
 * Presenter that Dagger can build from a view; the view is not kept, and attach has no effect.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial;

import javax.inject.Inject;

public class MainScreenTutorialPresenter implements MainScreenTutorialContract.UserActionsListener {

    @Inject
    MainScreenTutorialPresenter(MainScreenTutorialContract.View view) {
    }

    @Override
    public void attach() {
    }

}
