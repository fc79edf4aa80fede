/*
 * Factory for the UserActionsListener binding, which calls
 * ExternalLightModule.provideTempMainPresenter with a presenter. get() asks the provider for a
 * presenter on every call and passes it through the module. proxyProvideTempMainPresenter makes
 * the same call for a presenter the caller already holds, and create() only wraps the two
 * arguments. Both paths check the result with Preconditions.checkNotNull, which throws
 * NullPointerException with the quoted message.
 */
package com.miderex.pictar.screens.intro.external_light.injection;

import com.miderex.pictar.screens.intro.external_light.ExternalLightContract;
import com.miderex.pictar.screens.intro.external_light.ExternalLightPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalLightModule_ProvideTempMainPresenterFactory
    implements Factory<ExternalLightContract.UserActionsListener> {
  private final ExternalLightModule module;

  /**
   * Whether repeated get() calls share one presenter depends on how this provider is scoped.
   */
  private final Provider<ExternalLightPresenter> presenterProvider;

  public ExternalLightModule_ProvideTempMainPresenterFactory(
      ExternalLightModule module, Provider<ExternalLightPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExternalLightContract.UserActionsListener get() {
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExternalLightModule_ProvideTempMainPresenterFactory create(
      ExternalLightModule module, Provider<ExternalLightPresenter> presenterProvider) {
    return new ExternalLightModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  public static ExternalLightContract.UserActionsListener proxyProvideTempMainPresenter(
      ExternalLightModule instance, ExternalLightPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
