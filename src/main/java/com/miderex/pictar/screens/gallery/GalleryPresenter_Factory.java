/*
 * Creates GalleryPresenter instances for dependency injection. It keeps one Provider per
 * constructor argument, and on each get call it pulls a value from every provider and builds a new
 * presenter, so nothing is cached here.
 */
package com.miderex.pictar.screens.gallery;

import android.content.Context;

import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.PhoneOrientationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  private final Provider<GalleryContract.View> viewProvider;

  private final Provider<PhoneOrientationManager> orientationManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public GalleryPresenter_Factory(Provider<GalleryContract.View> viewProvider,
      Provider<PhoneOrientationManager> orientationManagerProvider,
      Provider<Context> contextProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.viewProvider = viewProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.contextProvider = contextProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Arguments follow the constructor's order: contract view, orientation manager, context, then
    // physical buttons manager.
    return new GalleryPresenter(viewProvider.get(), orientationManagerProvider.get(), contextProvider.get(), physicalButtonsManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; nothing is resolved until get is
   * called.
   */
  public static GalleryPresenter_Factory create(
      Provider<GalleryContract.View> viewProvider,
      Provider<PhoneOrientationManager> orientationManagerProvider,
      Provider<Context> contextProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new GalleryPresenter_Factory(viewProvider, orientationManagerProvider, contextProvider, physicalButtonsManagerProvider);
  }
}
