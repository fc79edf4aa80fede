/*
 * Dagger module that returns the view passed to its constructor whenever the contract's View is
 * requested. It binds the contract's UserActionsListener to whatever ExternalLightPresenter Dagger
 * constructs.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light.injection;

import com.miderex.pictar.hippoCode.screens.intro.external_light.ExternalLightContract;
import com.miderex.pictar.hippoCode.screens.intro.external_light.ExternalLightPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ExternalLightModule {

    /**
     * Fixed when the module is built, so every injection in one subcomponent gets the same view.
     */
    private final ExternalLightContract.View mView;

    public ExternalLightModule(ExternalLightContract.View view) {
        mView = view;
    }

    @Provides
    public ExternalLightContract.View providesTempMainView() {
        return mView;
    }

    @Provides
    public ExternalLightContract.UserActionsListener provideTempMainPresenter(ExternalLightPresenter mPresenter) {
        return mPresenter;
    }
}
