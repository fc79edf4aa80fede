/*
 * Dagger module that supplies the external light chooser's view and presenter. The view is the
 * instance handed to the constructor, and the presenter binding forwards whatever
 * ExternalLightChooserPresenter the graph builds.
 */
package com.miderex.pictar.screens.chooser.externallight.injection;

import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserContract;
import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ExternalLightChooserModule {

    private final ExternalLightChooserContract.View view;

    public ExternalLightChooserModule(ExternalLightChooserContract.View view) {
        this.view = view;
    }

    @Provides
    public ExternalLightChooserContract.View providesTempMainView() {
        // Returns the same stored instance on every call, so every consumer in this subcomponent
        // gets that one view.
        return this.view;
    }

    @Provides
    public ExternalLightChooserContract.Presenter provideTempMainPresenter(
            ExternalLightChooserPresenter presenter
    ) {
        return presenter;
    }
}
