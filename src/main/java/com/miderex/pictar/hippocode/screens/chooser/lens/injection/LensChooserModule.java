/*
 * Dagger module that gives the graph the view it was built with, and binds the presenter interface
 * to the LensChooserPresenter instance that Dagger supplies.
 */
package com.miderex.pictar.hippoCode.screens.chooser.lens.injection;

import com.miderex.pictar.hippoCode.screens.chooser.lens.LensChooserContract;
import com.miderex.pictar.hippoCode.screens.chooser.lens.LensChooserPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LensChooserModule {

    /**
     * Held so that every request for the view interface returns this same view object.
     */
    private final LensChooserContract.View view;

    public LensChooserModule(LensChooserContract.View view){
        this.view=view;
    }

    @Provides
    public LensChooserContract.View providesTempMainView(){
        return this.view;
    }

    @Provides
    public LensChooserContract.Presenter provideTempMainPresenter(LensChooserPresenter presenter){
        return presenter;
    }
}
