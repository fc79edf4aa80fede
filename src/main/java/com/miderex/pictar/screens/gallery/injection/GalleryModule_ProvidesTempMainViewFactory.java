/*
 * Exposes the view held by GalleryModule as a Factory. get() and the static proxy both return the
 * result of providesTempMainView() and throw with the given message if it is null.
 */
package com.miderex.pictar.screens.gallery.injection;

import com.miderex.pictar.screens.gallery.GalleryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvidesTempMainViewFactory
    implements Factory<GalleryContract.View> {
  private final GalleryModule module;

  public GalleryModule_ProvidesTempMainViewFactory(GalleryModule module) {
    this.module = module;
  }

  @Override
  public GalleryContract.View get() {
    // Every call returns the same view object that the module was constructed with.
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GalleryModule_ProvidesTempMainViewFactory create(GalleryModule module) {
    return new GalleryModule_ProvidesTempMainViewFactory(module);
  }

  /** Proxies {@link GalleryModule#providesTempMainView()}. */
  public static GalleryContract.View proxyProvidesTempMainView(GalleryModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
