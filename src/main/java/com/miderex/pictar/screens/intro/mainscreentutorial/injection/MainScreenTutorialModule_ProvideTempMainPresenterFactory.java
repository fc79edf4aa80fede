/*
 * Dagger factory for the UserActionsListener binding. get() asks the presenter provider for a
 * MainScreenTutorialPresenter and passes it through the module's provider method. The static proxy
 * does the same for callers that already hold a presenter. Both paths throw a NullPointerException
 * with a fixed message if the module returns null.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial.injection;

import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialContract;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenTutorialModule_ProvideTempMainPresenterFactory implements Factory<MainScreenTutorialContract.UserActionsListener> {
  private final MainScreenTutorialModule module;

  private final Provider<MainScreenTutorialPresenter> presenterProvider;

  public MainScreenTutorialModule_ProvideTempMainPresenterFactory(MainScreenTutorialModule module,
      Provider<MainScreenTutorialPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainScreenTutorialContract.UserActionsListener get() {
    // The factory caches nothing and calls presenterProvider.get() on each call, so whether the
    // presenter is shared depends only on that provider's scoping.
    return Preconditions.checkNotNull(module.provideTempMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainScreenTutorialModule_ProvideTempMainPresenterFactory create(MainScreenTutorialModule module,
      Provider<MainScreenTutorialPresenter> presenterProvider) {
    return new MainScreenTutorialModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  public static MainScreenTutorialContract.UserActionsListener proxyProvideTempMainPresenter(
      MainScreenTutorialModule instance,
      MainScreenTutorialPresenter presenter) {
    // Same null check as get(), but without any provider lookup.
    return Preconditions.checkNotNull(instance.provideTempMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
