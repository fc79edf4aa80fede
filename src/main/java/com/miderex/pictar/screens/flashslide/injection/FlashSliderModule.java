/*
 * Dagger module that binds the flash slider's contract types. The view passed to the constructor
 * is returned as it was given, and the FlashSliderPresenter that Dagger builds is exposed as the
 * UserActionsListener.
 */
package com.miderex.pictar.screens.flashslide.injection;

import com.miderex.pictar.screens.flashslide.FlashSliderContract;
import com.miderex.pictar.screens.flashslide.FlashSliderPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FlashSliderModule {

    private final FlashSliderContract.View view;

    public FlashSliderModule(FlashSliderContract.View view) {
        this.view = view;
    }

    @Provides
    public FlashSliderContract.View providesTempMainView() {
        return view;
    }

    @Provides
    public FlashSliderContract.UserActionsListener provideTempMainPresenter(FlashSliderPresenter presenter) {
        return presenter;
    }

}
