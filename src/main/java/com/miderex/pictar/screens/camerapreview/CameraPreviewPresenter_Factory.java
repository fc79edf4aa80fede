/*
 * Builds CameraPreviewPresenter instances for the dependency graph. get takes the view and the
 * camera actions manager from their providers and passes them to the constructor. It then sets the
 * prefs field through the presenter's members injector. Each get call builds a new presenter and
 * fetches new values from all three providers.
 */
package com.miderex.pictar.screens.camerapreview;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPreviewPresenter_Factory implements Factory<CameraPreviewPresenter> {
  private final Provider<CameraPreviewContract.View> viewProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<LocalData> prefsProvider;

  public CameraPreviewPresenter_Factory(
      Provider<CameraPreviewContract.View> viewProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider) {
    this.viewProvider = viewProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CameraPreviewPresenter get() {
    CameraPreviewPresenter instance =
        new CameraPreviewPresenter(viewProvider.get(), cameraActionsManagerProvider.get());
    // Field injection runs after construction, so prefs is still unset while the constructor runs.
    CameraPreviewPresenter_MembersInjector.injectPrefs(instance, prefsProvider.get());
    return instance;
  }

  public static CameraPreviewPresenter_Factory create(
      Provider<CameraPreviewContract.View> viewProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider) {
    return new CameraPreviewPresenter_Factory(
        viewProvider, cameraActionsManagerProvider, prefsProvider);
  }

  /**
   * Builds a presenter from the given values only; prefs stays unset unless the caller injects it.
   */
  public static CameraPreviewPresenter newCameraPreviewPresenter(
      CameraPreviewContract.View view, CameraActionsManager cameraActionsManager) {
    return new CameraPreviewPresenter(view, cameraActionsManager);
  }
}
