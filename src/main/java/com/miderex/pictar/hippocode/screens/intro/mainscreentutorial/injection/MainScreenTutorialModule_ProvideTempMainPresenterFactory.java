/*
 * Factory for the UserActionsListener binding: it takes a presenter from its Provider, passes it
 * through the module's provideTempMainPresenter and throws a NullPointerException if the result is
 * null.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial.injection;

import com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial.MainScreenTutorialContract;
import com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial.MainScreenTutorialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenTutorialModule_ProvideTempMainPresenterFactory implements Factory<MainScreenTutorialContract.UserActionsListener> {
  private final MainScreenTutorialModule module;

  private final Provider<MainScreenTutorialPresenter> presenterProvider;

  public MainScreenTutorialModule_ProvideTempMainPresenterFactory(
      MainScreenTutorialModule module,
      Provider<MainScreenTutorialPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainScreenTutorialContract.UserActionsListener get() {
    // A presenter is requested from the provider on each get(), so whether instances are shared is
    // decided by that provider, not here.
    return Preconditions.checkNotNull(module.provideTempMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainScreenTutorialModule_ProvideTempMainPresenterFactory create(MainScreenTutorialModule module, Provider<MainScreenTutorialPresenter> presenterProvider) {
    return new MainScreenTutorialModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Static path for a caller that already holds a presenter; it applies the same null check
   * without going through a Provider.
   */
  public static MainScreenTutorialContract.UserActionsListener proxyProvideTempMainPresenter(MainScreenTutorialModule instance, MainScreenTutorialPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideTempMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
