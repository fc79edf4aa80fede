/*
 * Returns InfoModule's view to the graph. get() calls provideView on the stored module, and the
 * static proxy calls it on a module passed in; both throw with the given message if the result is
 * null.
 */
package com.miderex.pictar.screens.gallery.info.injection;

import com.miderex.pictar.screens.gallery.info.InfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory returning the view held by InfoModule.
 */
public final class InfoModule_ProvideViewFactory implements Factory<InfoContract.View> {
  private final InfoModule module;

  public InfoModule_ProvideViewFactory(InfoModule module) {
    this.module = module;
  }

  @Override
  public InfoContract.View get() {
    // The check runs on each call, so a null from the module fails here, at the point of use.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoModule_ProvideViewFactory create(InfoModule module) {
    return new InfoModule_ProvideViewFactory(module);
  }

  /** Proxies {@link InfoModule#provideView()}. */
  public static InfoContract.View proxyProvideView(InfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
