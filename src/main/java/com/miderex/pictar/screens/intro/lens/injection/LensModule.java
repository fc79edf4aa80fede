/*
 * Supplies the lens screen's bindings: the view passed to the constructor is handed out as
 * LensContract.View, and LensPresenter is exposed under the UserActionsListener interface.
 */
package com.miderex.pictar.screens.intro.lens.injection;

import com.miderex.pictar.screens.intro.lens.LensContract;
import com.miderex.pictar.screens.intro.lens.LensPresenter;

import dagger.Provides;

@dagger.Module
public class LensModule {

    private final LensContract.View view;

    public LensModule(LensContract.View view) {
        this.view = view;
    }

    @Provides
    public LensContract.View providesTempMainView() { return view; }

    @Provides
    public LensContract.UserActionsListener provideTempMainPresenter(LensPresenter presenter) { return presenter; }
}
