/*
 * Wraps GalleryModule's presenter binding as a Factory. get() obtains a GalleryPresenter from the
 * provider, returns it through provideTempMainPresenter and throws if the result is null. The
 * static proxy applies the same call and null check to a module and presenter passed in directly.
 */
package com.miderex.pictar.screens.gallery.injection;

import com.miderex.pictar.screens.gallery.GalleryContract;
import com.miderex.pictar.screens.gallery.GalleryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_ProvideTempMainPresenterFactory
    implements Factory<GalleryContract.UserActionsListener> {
  private final GalleryModule module;

  private final Provider<GalleryPresenter> presenterProvider;

  public GalleryModule_ProvideTempMainPresenterFactory(
      GalleryModule module, Provider<GalleryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Nothing is cached: each call asks presenterProvider again, so whether one presenter is shared
   * depends entirely on that provider.
   */
  @Override
  public GalleryContract.UserActionsListener get() {
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GalleryModule_ProvideTempMainPresenterFactory create(
      GalleryModule module, Provider<GalleryPresenter> presenterProvider) {
    return new GalleryModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GalleryModule#provideTempMainPresenter(GalleryPresenter)}. */
  public static GalleryContract.UserActionsListener proxyProvideTempMainPresenter(
      GalleryModule instance, GalleryPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
