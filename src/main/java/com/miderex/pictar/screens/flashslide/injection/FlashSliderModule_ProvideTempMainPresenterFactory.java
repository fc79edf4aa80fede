/*
 * Dagger factory that supplies the slider's UserActionsListener. It takes a FlashSliderPresenter
 * from its provider, passes it through the module's provider method and rejects a null result.
 * get() serves injection through a Provider, while the static proxy does the same work from
 * arguments it is given directly.
 */
package com.miderex.pictar.screens.flashslide.injection;

import com.miderex.pictar.screens.flashslide.FlashSliderContract;
import com.miderex.pictar.screens.flashslide.FlashSliderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlashSliderModule_ProvideTempMainPresenterFactory
    implements Factory<FlashSliderContract.UserActionsListener> {
  private final FlashSliderModule module;

  private final Provider<FlashSliderPresenter> presenterProvider;

  public FlashSliderModule_ProvideTempMainPresenterFactory(
      FlashSliderModule module, Provider<FlashSliderPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FlashSliderContract.UserActionsListener get() {
    // Each get() calls presenterProvider.get() again, so whether callers share one presenter
    // depends on that provider's scope. A null result throws a NullPointerException carrying the
    // message shown.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlashSliderModule_ProvideTempMainPresenterFactory create(
      FlashSliderModule module, Provider<FlashSliderPresenter> presenterProvider) {
    return new FlashSliderModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  public static FlashSliderContract.UserActionsListener proxyProvideTempMainPresenter(
      FlashSliderModule instance, FlashSliderPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
