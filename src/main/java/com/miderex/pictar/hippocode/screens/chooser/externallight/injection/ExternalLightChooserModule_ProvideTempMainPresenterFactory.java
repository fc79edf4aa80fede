/*
 * Factory that yields the Presenter binding. It asks the presenter provider for an
 * ExternalLightChooserPresenter, passes it through
 * ExternalLightChooserModule.provideTempMainPresenter, and rejects a null result. The static
 * create method builds an instance of the factory. The static proxy performs the same call and
 * null check for callers that already hold a presenter.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight.injection;

import com.miderex.pictar.hippoCode.screens.chooser.externallight.ExternalLightChooserContract;
import com.miderex.pictar.hippoCode.screens.chooser.externallight.ExternalLightChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalLightChooserModule_ProvideTempMainPresenterFactory implements Factory<ExternalLightChooserContract.Presenter> {
  private final ExternalLightChooserModule module;

  private final Provider<ExternalLightChooserPresenter> presenterProvider;

  public ExternalLightChooserModule_ProvideTempMainPresenterFactory(
      ExternalLightChooserModule module,
      Provider<ExternalLightChooserPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExternalLightChooserContract.Presenter get() {
    // Each call makes a fresh get on presenterProvider, so whether two calls share a presenter
    // depends on that provider. A null from the module fails with a NullPointerException that
    // carries the message below.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExternalLightChooserModule_ProvideTempMainPresenterFactory create(
      ExternalLightChooserModule module,
      Provider<ExternalLightChooserPresenter> presenterProvider) {
    return new ExternalLightChooserModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ExternalLightChooserModule#provideTempMainPresenter(ExternalLightChooserPresenter)}. */
  public static ExternalLightChooserContract.Presenter proxyProvideTempMainPresenter(
      ExternalLightChooserModule instance,
      ExternalLightChooserPresenter tempMainPresenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(tempMainPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
