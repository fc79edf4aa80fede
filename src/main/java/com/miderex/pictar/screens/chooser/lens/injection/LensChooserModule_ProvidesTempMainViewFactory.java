/*
 * Dagger factory that returns the view stored in a LensChooserModule. It rejects null, so a module
 * built with a null view fails when the view is requested.
 */
package com.miderex.pictar.screens.chooser.lens.injection;

import com.miderex.pictar.screens.chooser.lens.LensChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LensChooserModule_ProvidesTempMainViewFactory
    implements Factory<LensChooserContract.View> {
  private final LensChooserModule module;

  public LensChooserModule_ProvidesTempMainViewFactory(LensChooserModule module) {
    this.module = module;
  }

  @Override
  public LensChooserContract.View get() {
    // Reads the module's view on each call without caching here, so every call returns the
    // instance the module was constructed with.
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LensChooserModule_ProvidesTempMainViewFactory create(LensChooserModule module) {
    return new LensChooserModule_ProvidesTempMainViewFactory(module);
  }

  /** Proxies {@link LensChooserModule#providesTempMainView()}. */
  public static LensChooserContract.View proxyProvidesTempMainView(LensChooserModule instance) {
    // Same result and null check as get(), reached without a factory instance.
    return Preconditions.checkNotNull(
        instance.providesTempMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
