/*
 * Dagger module that hands out the view passed to its constructor as the tutorial's View and binds
 * the UserActionsListener contract to TutorialPresenter, whose own dependencies Dagger resolves.
 */
package com.miderex.pictar.screens.tutorial.injection;

import com.miderex.pictar.screens.tutorial.TutorialContract;
import com.miderex.pictar.screens.tutorial.TutorialPresenter;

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
