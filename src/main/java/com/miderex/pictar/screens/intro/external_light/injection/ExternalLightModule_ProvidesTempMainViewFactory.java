/*
 * Factory for the View binding. get() and the static proxy both return the view held by
 * ExternalLightModule, throwing NullPointerException through Preconditions.checkNotNull if the
 * module holds null; create() only wraps the module.
 */
package com.miderex.pictar.screens.intro.external_light.injection;

import com.miderex.pictar.screens.intro.external_light.ExternalLightContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalLightModule_ProvidesTempMainViewFactory
    implements Factory<ExternalLightContract.View> {
  private final ExternalLightModule module;

  public ExternalLightModule_ProvidesTempMainViewFactory(ExternalLightModule module) {
    this.module = module;
  }

  @Override
  public ExternalLightContract.View get() {
    return Preconditions.checkNotNull(
        module.providesTempMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExternalLightModule_ProvidesTempMainViewFactory create(
      ExternalLightModule module) {
    return new ExternalLightModule_ProvidesTempMainViewFactory(module);
  }

  public static ExternalLightContract.View proxyProvidesTempMainView(ExternalLightModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
