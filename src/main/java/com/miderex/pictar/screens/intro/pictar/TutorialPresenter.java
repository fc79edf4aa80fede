package com.miderex.pictar.screens.intro.pictar;

import javax.inject.Inject;

/**
 * It takes the view but does nothing with it; the pages drive the tutorial.
 */
public class TutorialPresenter implements TutorialContract.UserActionsListener {

    /**
     * The view is taken only so injection can build the presenter; it is not kept.
     */
    @Inject
    TutorialPresenter(TutorialContract.View view) {
    }

    @Override
    public void attach() {
    }
}
