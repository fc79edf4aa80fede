/*
 * Builds ExternalLightPresenter instances for Dagger by passing the view from its provider to the
 * constructor. Each get() creates a new presenter.
 */
package com.miderex.pictar.screens.intro.external_light;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalLightPresenter_Factory implements Factory<ExternalLightPresenter> {
  private final Provider<ExternalLightContract.View> viewProvider;

  public ExternalLightPresenter_Factory(Provider<ExternalLightContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ExternalLightPresenter get() {
    // viewProvider is queried again on each call, so the presenter gets whatever view the provider
    // currently yields.
    return new ExternalLightPresenter(viewProvider.get());
  }

  public static ExternalLightPresenter_Factory create(Provider<ExternalLightContract.View> viewProvider) {
    return new ExternalLightPresenter_Factory(viewProvider);
  }

  /**
   * Constructs the presenter directly for callers that already hold the view.
   */
  public static ExternalLightPresenter newExternalLightPresenter(ExternalLightContract.View view) {
    return new ExternalLightPresenter(view);
  }
}
