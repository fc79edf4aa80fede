/*
 * Creates a new FlashSliderPresenter on each get(), taking the view and the CameraActionsManager
 * from their Providers at that moment. Nothing is cached here, so any sharing of presenters
 * depends on the scope of the binding that uses this factory.
 */
package com.miderex.pictar.screens.flashslide;

import com.miderex.pictar.actions.buttons.CameraActionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashSliderPresenter_Factory implements Factory<FlashSliderPresenter> {
  private final Provider<FlashSliderContract.View> viewProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  public FlashSliderPresenter_Factory(Provider<FlashSliderContract.View> viewProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    this.viewProvider = viewProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
  }

  @Override
  public FlashSliderPresenter get() {
    return new FlashSliderPresenter(viewProvider.get(), cameraActionsManagerProvider.get());
  }

  public static FlashSliderPresenter_Factory create(
      Provider<FlashSliderContract.View> viewProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    return new FlashSliderPresenter_Factory(viewProvider, cameraActionsManagerProvider);
  }
}
