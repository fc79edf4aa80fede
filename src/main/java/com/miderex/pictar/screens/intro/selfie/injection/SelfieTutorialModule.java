/*
 * Dagger module that hands out the view it was constructed with, and exposes the injected
 * SelfieTutorialPresenter as the tutorial's UserActionsListener.
 */
package com.miderex.pictar.screens.intro.selfie.injection;

import com.miderex.pictar.screens.intro.selfie.SelfieTutorialContract;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SelfieTutorialModule {

    /**
     * The same instance is returned on every request for the view.
     */
    private final SelfieTutorialContract.View view;

    public SelfieTutorialModule(SelfieTutorialContract.View view) {
        this.view = view;
    }

    @Provides
    public SelfieTutorialContract.View providesTempMainView() {
        return view;
    }

    @Provides
    public SelfieTutorialContract.UserActionsListener provideTempMainPresenter(SelfieTutorialPresenter presenter) {
        return presenter;
    }

}
