/*
 * Dagger module that hands out the view passed to its constructor and exposes
 * SelfieTutorialPresenter as the contract's UserActionsListener.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie.injection;

import com.miderex.pictar.hippoCode.screens.intro.selfie.SelfieTutorialContract;
import com.miderex.pictar.hippoCode.screens.intro.selfie.SelfieTutorialPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SelfieTutorialModule {

    private final SelfieTutorialContract.View view;

    public SelfieTutorialModule(SelfieTutorialContract.View view) {
        this.view = view;
    }

    @Provides
    public SelfieTutorialContract.View providesTempMainView() {
        return view;
    }

    /**
     * Binds the interface to the concrete presenter, which Dagger builds through its injectable
     * constructor.
     */
    @Provides
    public SelfieTutorialContract.UserActionsListener provideTempMainPresenter(SelfieTutorialPresenter presenter) {
        return presenter;
    }
}
