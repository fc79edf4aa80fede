/*
 * Exposes the view stored in CameraPreviewModule to the graph. get() and the static proxy each
 * return the module's field after a null check, so a module built with a null view fails on first
 * use rather than at construction.
 */
package com.miderex.pictar.screens.camerapreview.injection;

import com.miderex.pictar.screens.camerapreview.CameraPreviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory returning the view held by CameraPreviewModule.
 */
public final class CameraPreviewModule_ProvidesCameraPreviewViewFactory
    implements Factory<CameraPreviewContract.View> {
  private final CameraPreviewModule module;

  public CameraPreviewModule_ProvidesCameraPreviewViewFactory(CameraPreviewModule module) {
    this.module = module;
  }

  @Override
  public CameraPreviewContract.View get() {
    // No provider is involved: every call returns the object the module was constructed with.
    return Preconditions.checkNotNull(
        module.providesCameraPreviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CameraPreviewModule_ProvidesCameraPreviewViewFactory create(CameraPreviewModule module) {
    return new CameraPreviewModule_ProvidesCameraPreviewViewFactory(module);
  }

  /** Proxies {@link CameraPreviewModule#providesCameraPreviewView()}. */
  public static CameraPreviewContract.View proxyProvidesCameraPreviewView(CameraPreviewModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCameraPreviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
