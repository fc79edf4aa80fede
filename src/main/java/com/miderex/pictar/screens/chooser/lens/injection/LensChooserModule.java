/*
 * Supplies the lens chooser's bindings to Dagger. The view is the instance passed to the
 * constructor, and the presenter interface is backed by a LensChooserPresenter.
 */
package com.miderex.pictar.screens.chooser.lens.injection;

import com.miderex.pictar.screens.chooser.lens.LensChooserContract;
import com.miderex.pictar.screens.chooser.lens.LensChooserPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LensChooserModule {

    private final LensChooserContract.View view;

    public LensChooserModule(LensChooserContract.View tempMainView) {
        view = tempMainView;
    }

    @Provides
    public LensChooserContract.View providesTempMainView(){
        return view;
    }

    @Provides
    public LensChooserContract.Presenter provideTempMainPresenter(LensChooserPresenter presenter){
        return presenter;
    }
}
