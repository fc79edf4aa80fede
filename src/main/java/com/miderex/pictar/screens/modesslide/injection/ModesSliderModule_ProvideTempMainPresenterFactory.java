/*
 * Dagger factory for the UserActionsListener binding: get() takes a ModesSliderPresenter from the
 * provider, passes it to the module's provideTempMainPresenter and returns the result after a null
 * check, so that module method must not return null. create() is the static way to build the
 * factory from a module and a presenter provider.
 */
package com.miderex.pictar.screens.modesslide.injection;

import com.miderex.pictar.screens.modesslide.ModesSliderContract;
import com.miderex.pictar.screens.modesslide.ModesSliderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModesSliderModule_ProvideTempMainPresenterFactory
    implements Factory<ModesSliderContract.UserActionsListener> {
  private final ModesSliderModule module;

  private final Provider<ModesSliderPresenter> presenterProvider;

  public ModesSliderModule_ProvideTempMainPresenterFactory(
      ModesSliderModule module, Provider<ModesSliderPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModesSliderContract.UserActionsListener get() {
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModesSliderModule_ProvideTempMainPresenterFactory create(
      ModesSliderModule module, Provider<ModesSliderPresenter> presenterProvider) {
    return new ModesSliderModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Same provision as get() for a caller that already holds the module and a presenter, so no
   * provider is involved.
   */
  public static ModesSliderContract.UserActionsListener proxyProvideTempMainPresenter(
      ModesSliderModule instance, ModesSliderPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
