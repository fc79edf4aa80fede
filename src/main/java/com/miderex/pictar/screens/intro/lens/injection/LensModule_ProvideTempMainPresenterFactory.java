/*
 * Produces the lens screen's UserActionsListener by pulling a LensPresenter from its provider and
 * passing it through LensModule.provideTempMainPresenter.
 */
package com.miderex.pictar.screens.intro.lens.injection;

import com.miderex.pictar.screens.intro.lens.LensContract;
import com.miderex.pictar.screens.intro.lens.LensPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LensModule_ProvideTempMainPresenterFactory implements Factory<LensContract.UserActionsListener> {
  private final LensModule module;

  private final Provider<LensPresenter> presenterProvider;

  public LensModule_ProvideTempMainPresenterFactory(LensModule module,
      Provider<LensPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks the provider for a presenter on every call, so one instance is shared only if that
   * provider returns the same one; a null result throws NullPointerException with the given
   * message.
   */
  @Override
  public LensContract.UserActionsListener get() {
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LensModule_ProvideTempMainPresenterFactory create(LensModule module,
      Provider<LensPresenter> presenterProvider) {
    return new LensModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Same null check as get, but for a presenter the caller already holds.
   */
  public static LensContract.UserActionsListener proxyProvideTempMainPresenter(
      LensModule instance, LensPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
