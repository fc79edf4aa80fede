/*
 * Dagger factory that turns a TutorialPresenter provider into a UserActionsListener. get asks the
 * provider for a presenter, passes it through the module's provideTempMainPresenter and throws if
 * the result is null. create only builds the factory. The static proxy method runs the same module
 * call and null check on a presenter the caller already holds.
 */
package com.miderex.pictar.screens.intro.pictar.injection;

import com.miderex.pictar.screens.intro.pictar.TutorialContract;
import com.miderex.pictar.screens.intro.pictar.TutorialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialModule_ProvideTempMainPresenterFactory
    implements Factory<TutorialContract.UserActionsListener> {
  private final TutorialModule module;

  private final Provider<TutorialPresenter> presenterProvider;

  public TutorialModule_ProvideTempMainPresenterFactory(
      TutorialModule module, Provider<TutorialPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TutorialContract.UserActionsListener get() {
    // Each get asks the presenter provider again, so the listener returned is whatever that
    // provider yields, whether new or shared.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TutorialModule_ProvideTempMainPresenterFactory create(
      TutorialModule module, Provider<TutorialPresenter> presenterProvider) {
    return new TutorialModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  public static TutorialContract.UserActionsListener proxyProvideTempMainPresenter(
      TutorialModule instance, TutorialPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
