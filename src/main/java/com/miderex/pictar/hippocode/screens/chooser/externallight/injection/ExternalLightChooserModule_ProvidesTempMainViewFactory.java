/*
 * Factory that supplies the contract View by calling
 * ExternalLightChooserModule.providesTempMainView on the module it was built with, and fails fast
 * if that returns null. create wraps construction, and the static proxy applies the same call and
 * check to a given module instance.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight.injection;

import com.miderex.pictar.hippoCode.screens.chooser.externallight.ExternalLightChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalLightChooserModule_ProvidesTempMainViewFactory implements Factory<ExternalLightChooserContract.View> {
  private final ExternalLightChooserModule module;

  public ExternalLightChooserModule_ProvidesTempMainViewFactory(ExternalLightChooserModule module) {
    this.module = module;
  }

  @Override
  public ExternalLightChooserContract.View get() {
    // The module returns its stored field, so a module constructed with a null view makes this
    // throw on the first request instead of injecting null.
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExternalLightChooserModule_ProvidesTempMainViewFactory create(ExternalLightChooserModule module) {
    return new ExternalLightChooserModule_ProvidesTempMainViewFactory(module);
  }

  /** Proxies {@link ExternalLightChooserModule#providesTempMainView()}. */
  public static ExternalLightChooserContract.View proxyProvidesTempMainView(
      ExternalLightChooserModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
