/*
 * Supplies a `SettingsContract.Presenter` by fetching a `SettingsPresenter` from its provider and
 * passing it to `module.provideTempMainPresenter`. The module's result is returned as is, but a
 * null result throws a `NullPointerException` carrying the given message. The static proxy does
 * the same for a caller that already holds a module and a presenter.
 */
package com.miderex.pictar.screens.settings.injection;

import com.miderex.pictar.screens.settings.SettingsContract;
import com.miderex.pictar.screens.settings.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideTempMainPresenterFactory implements Factory<SettingsContract.Presenter> {
  private final SettingsModule module;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsModule_ProvideTempMainPresenterFactory(SettingsModule module,
      Provider<SettingsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsContract.Presenter get() {
    // Nothing is cached here; every `get()` calls the provider and the module method again.
    return Preconditions.checkNotNull(module.provideTempMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideTempMainPresenterFactory create(SettingsModule module,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  public static SettingsContract.Presenter proxyProvideTempMainPresenter(SettingsModule instance,
      SettingsPresenter presenter) {
    // The same null check as `get()`, but it takes the presenter directly instead of using a
    // provider.
    return Preconditions.checkNotNull(instance.provideTempMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
