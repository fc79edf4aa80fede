/*
 * Dagger module for the tutorial screen's contract types: it returns the view given to its
 * constructor and exposes the injected MainScreenTutorialPresenter as the UserActionsListener.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial.injection;

import com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial.MainScreenTutorialContract;
import com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial.MainScreenTutorialPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MainScreenTutorialModule {

    /**
     * Fixed at construction, so every request for the View gets this same instance.
     */
    private final MainScreenTutorialContract.View mMainView;

    public MainScreenTutorialModule(MainScreenTutorialContract.View mainView) {
        mMainView = mainView;
    }

    @Provides
    public MainScreenTutorialContract.View providesTempMainView() {
        return mMainView;
    }

    @Provides
    public MainScreenTutorialContract.UserActionsListener provideTempMainPresenter(MainScreenTutorialPresenter presenter) {
        return presenter;
    }
}
