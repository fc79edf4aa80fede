/*
 * Dagger factory that creates a new ExternalLightPresenter on every get, passing the view the
 * provider returns at that moment. The static newExternalLightPresenter does the same from a view
 * the caller supplies.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalLightPresenter_Factory implements Factory<ExternalLightPresenter> {
  private final Provider<ExternalLightContract.View> viewProvider;

  public ExternalLightPresenter_Factory(Provider<ExternalLightContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public ExternalLightPresenter get() {  
    return new ExternalLightPresenter(viewProvider.get());
  }

  public static ExternalLightPresenter_Factory create(Provider<ExternalLightContract.View> viewProvider) {  
    return new ExternalLightPresenter_Factory(viewProvider);
  }

  /** This method simply returns the newly created instance passing the delegate to the constructor. */
  public static ExternalLightPresenter newExternalLightPresenter(ExternalLightContract.View view) {  
    return new ExternalLightPresenter(view);
  }
}
