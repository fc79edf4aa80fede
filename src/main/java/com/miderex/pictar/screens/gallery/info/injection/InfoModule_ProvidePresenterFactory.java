/*
 * Adapts InfoModule's presenter binding to a Factory. get() takes an InfoPresenter from its
 * provider, passes it through providePresenter and throws a NullPointerException with the given
 * message if the result is null. The static proxy does the same for a module and presenter given
 * directly, with no provider involved.
 */
package com.miderex.pictar.screens.gallery.info.injection;

import com.miderex.pictar.screens.gallery.info.InfoContract;
import com.miderex.pictar.screens.gallery.info.InfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ProvidePresenterFactory implements Factory<InfoContract.UserActionsListener> {
  private final InfoModule module;

  private final Provider<InfoPresenter> presenterProvider;

  public InfoModule_ProvidePresenterFactory(
      InfoModule module, Provider<InfoPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Nothing is cached here: each call asks presenterProvider again, so whether the presenter is
   * shared depends on that provider.
   */
  @Override
  public InfoContract.UserActionsListener get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoModule_ProvidePresenterFactory create(
      InfoModule module, Provider<InfoPresenter> presenterProvider) {
    return new InfoModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link InfoModule#providePresenter(InfoPresenter)}. */
  public static InfoContract.UserActionsListener proxyProvidePresenter(
      InfoModule instance, InfoPresenter presenter) {
    // This applies the same null check as get().
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
