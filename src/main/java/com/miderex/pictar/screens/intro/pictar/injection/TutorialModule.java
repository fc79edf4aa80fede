/*
 * Dagger module for the tutorial screen. It keeps the view passed at construction and supplies it
 * as TutorialContract.View, and it supplies the Dagger-built TutorialPresenter wherever
 * TutorialContract.UserActionsListener is requested.
 */
package com.miderex.pictar.screens.intro.pictar.injection;

import com.miderex.pictar.screens.intro.pictar.TutorialContract;
import com.miderex.pictar.screens.intro.pictar.TutorialPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TutorialModule {
    private final TutorialContract.View view;

    public TutorialModule(TutorialContract.View view) {
        this.view = view;
    }

    @Provides
    public TutorialContract.View providesTempMainView() {
        return view;
    }

    @Provides
    public TutorialContract.UserActionsListener provideTempMainPresenter(TutorialPresenter presenter) {
        return presenter;
    }
}
