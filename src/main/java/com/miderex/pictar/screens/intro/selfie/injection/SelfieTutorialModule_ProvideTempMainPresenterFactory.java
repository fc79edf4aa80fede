/*
 * Dagger factory for the UserActionsListener binding, which asks the module to turn a
 * SelfieTutorialPresenter into that interface. Each get pulls a presenter from the provider and
 * passes it through provideTempMainPresenter. A null result is rejected with the given message,
 * because the provides method is not marked nullable.
 */
package com.miderex.pictar.screens.intro.selfie.injection;

import com.miderex.pictar.screens.intro.selfie.SelfieTutorialContract;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelfieTutorialModule_ProvideTempMainPresenterFactory implements Factory<SelfieTutorialContract.UserActionsListener> {
  private final SelfieTutorialModule module;

  private final Provider<SelfieTutorialPresenter> presenterProvider;

  public SelfieTutorialModule_ProvideTempMainPresenterFactory(SelfieTutorialModule module,
      Provider<SelfieTutorialPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelfieTutorialContract.UserActionsListener get() {
    // The presenter provider is consulted on every call, so any reuse of presenters depends on
    // that provider.
    return Preconditions.checkNotNull(module.provideTempMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelfieTutorialModule_ProvideTempMainPresenterFactory create(
      SelfieTutorialModule module, Provider<SelfieTutorialPresenter> presenterProvider) {
    return new SelfieTutorialModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /**
   * A static route for a presenter that is already built; it skips the provider but keeps the same
   * null check.
   */
  public static SelfieTutorialContract.UserActionsListener proxyProvideTempMainPresenter(
      SelfieTutorialModule instance, SelfieTutorialPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideTempMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
