/*
 * Dagger module that supplies the view passed in at construction and binds ExternalLightPresenter
 * as the UserActionsListener. A request for that interface therefore yields the presenter, which
 * Dagger builds itself.
 */
package com.miderex.pictar.screens.intro.external_light.injection;

import com.miderex.pictar.screens.intro.external_light.ExternalLightContract;
import com.miderex.pictar.screens.intro.external_light.ExternalLightPresenter;

import dagger.Provides;

@dagger.Module
public class ExternalLightModule {


    private final ExternalLightContract.View view;

    public ExternalLightModule(ExternalLightContract.View view) {
        this.view = view;
    }

    @Provides
    public ExternalLightContract.View providesTempMainView() {
        return view;
    }

    @Provides
    public ExternalLightContract.UserActionsListener provideTempMainPresenter(ExternalLightPresenter presenter) {
        return presenter;
    }

}
