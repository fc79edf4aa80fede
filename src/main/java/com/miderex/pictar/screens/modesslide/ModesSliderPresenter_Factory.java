/*
 * Creates ModesSliderPresenter instances for dependency injection. get builds a new presenter on
 * each call, taking the view, the CameraActionsManager and the LocalData from their providers at
 * that moment. create wraps the providers into a factory, and newModesSliderPresenter builds a
 * presenter directly from ready instances.
 */
package com.miderex.pictar.screens.modesslide;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModesSliderPresenter_Factory implements Factory<ModesSliderPresenter> {
  private final Provider<ModesSliderContract.View> viewProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<LocalData> prefsProvider;

  public ModesSliderPresenter_Factory(Provider<ModesSliderContract.View> viewProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider) {
    this.viewProvider = viewProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ModesSliderPresenter get() {
    // Nothing is cached: two calls give two presenters, each holding whatever the providers
    // returned.
    return new ModesSliderPresenter(viewProvider.get(), cameraActionsManagerProvider.get(), prefsProvider.get());
  }

  public static ModesSliderPresenter_Factory create(
      Provider<ModesSliderContract.View> viewProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider) {
    return new ModesSliderPresenter_Factory(viewProvider, cameraActionsManagerProvider, prefsProvider);
  }

  public static ModesSliderPresenter newModesSliderPresenter(ModesSliderContract.View view,
      CameraActionsManager cameraActionsManager, LocalData prefs) {
    return new ModesSliderPresenter(view, cameraActionsManager, prefs);
  }
}
