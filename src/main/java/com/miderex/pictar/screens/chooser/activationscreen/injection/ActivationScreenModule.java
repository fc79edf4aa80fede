/*
 * Dagger module that carries the view given to its constructor and exposes it as
 * ActivationScreenContract.View. It binds the Presenter interface to ActivationScreenPresenter,
 * which Dagger builds through its @Inject constructor using that same view.
 */
package com.miderex.pictar.screens.chooser.activationscreen.injection;

import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenContract;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivationScreenModule {

    private final ActivationScreenContract.View view;

    public ActivationScreenModule(ActivationScreenContract.View view) {
        this.view = view;
    }

    @Provides
    public ActivationScreenContract.View providesTempMainView() {
        return this.view;
    }

    @Provides
    public ActivationScreenContract.Presenter provideTempMainPresenter(ActivationScreenPresenter presenter) {
        return presenter;
    }
}
