/*
 * Dagger module that supplies the view given to its constructor wherever ModesSliderContract.View
 * is requested, and binds the UserActionsListener contract to the injected ModesSliderPresenter.
 */
package com.miderex.pictar.screens.modesslide.injection;

import com.miderex.pictar.screens.modesslide.ModesSliderContract;
import com.miderex.pictar.screens.modesslide.ModesSliderPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ModesSliderModule {

  private final ModesSliderContract.View view;

  public ModesSliderModule(ModesSliderContract.View view) {
    this.view = view;
  }

  @Provides
  public ModesSliderContract.View providesTempMainView() {
    return view;
  }

  @Provides
  public ModesSliderContract.UserActionsListener provideTempMainPresenter(
      ModesSliderPresenter presenter) {
    return presenter;
  }
}
