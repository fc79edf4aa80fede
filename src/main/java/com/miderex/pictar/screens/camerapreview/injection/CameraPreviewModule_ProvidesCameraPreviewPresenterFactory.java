/*
 * Resolves the presenter contract in two steps. It first asks presenterProvider for a
 * CameraPreviewPresenter, then passes it to the module, whose method returns it unchanged as the
 * UserActionsListener. Both get() and the static proxy reject a null result with checkNotNull.
 */
package com.miderex.pictar.screens.camerapreview.injection;

import com.miderex.pictar.screens.camerapreview.CameraPreviewContract;
import com.miderex.pictar.screens.camerapreview.CameraPreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the presenter binding in CameraPreviewModule.
 */
public final class CameraPreviewModule_ProvidesCameraPreviewPresenterFactory
    implements Factory<CameraPreviewContract.UserActionsListener> {
  private final CameraPreviewModule module;

  private final Provider<CameraPreviewPresenter> presenterProvider;

  public CameraPreviewModule_ProvidesCameraPreviewPresenterFactory(
      CameraPreviewModule module, Provider<CameraPreviewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CameraPreviewContract.UserActionsListener get() {
    // The provider is queried on each get(), so whether callers share one presenter depends on the
    // provider's scope, not on this factory.
    return Preconditions.checkNotNull(
        module.providesCameraPreviewPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CameraPreviewModule_ProvidesCameraPreviewPresenterFactory create(
      CameraPreviewModule module, Provider<CameraPreviewPresenter> presenterProvider) {
    return new CameraPreviewModule_ProvidesCameraPreviewPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link CameraPreviewModule#providesCameraPreviewPresenter(CameraPreviewPresenter)}. */
  public static CameraPreviewContract.UserActionsListener proxyProvidesCameraPreviewPresenter(
      CameraPreviewModule instance, CameraPreviewPresenter presenter) {
    // Takes an already built presenter, for callers that hold one and need no provider.
    return Preconditions.checkNotNull(
        instance.providesCameraPreviewPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
