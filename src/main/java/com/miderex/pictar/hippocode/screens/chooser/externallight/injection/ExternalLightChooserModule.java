/*
 * Dagger module that binds the view instance given to its constructor to the contract's View type,
 * and exposes an injectable ExternalLightChooserPresenter as the contract's Presenter, so code
 * that asks for the interfaces receives those objects.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight.injection;

import com.miderex.pictar.hippoCode.screens.chooser.externallight.ExternalLightChooserContract;
import com.miderex.pictar.hippoCode.screens.chooser.externallight.ExternalLightChooserPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ExternalLightChooserModule {
    /**
     * Kept for the module's lifetime; every View request made through this module returns this
     * same instance.
     */
    private final ExternalLightChooserContract.View view;

    public ExternalLightChooserModule(ExternalLightChooserContract.View view) {
        this.view = view;
    }

    @Provides
    public ExternalLightChooserContract.View providesTempMainView() {
        return view;
    }

    @Provides
    public ExternalLightChooserContract.Presenter provideTempMainPresenter(ExternalLightChooserPresenter tempMainPresenter) {
        return tempMainPresenter;
    }
}
