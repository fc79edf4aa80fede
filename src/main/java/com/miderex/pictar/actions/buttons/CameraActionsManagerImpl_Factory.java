/*
 * Builds CameraActionsManagerImpl objects for Dagger. get() creates a new instance with the
 * no-argument constructor. It then fills the prefs, cameraControllerAPI and mixPanel fields by
 * pulling one value from each provider and passing it to the static helpers of
 * CameraActionsManagerImpl_MembersInjector. Every get() call yields a new object.
 */
package com.miderex.pictar.actions.buttons;

import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.MixPanel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraActionsManagerImpl_Factory implements Factory<CameraActionsManagerImpl> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<CameraControllerAPI> cameraControllerAPIProvider;

  private final Provider<MixPanel> mixPanelProvider;

  public CameraActionsManagerImpl_Factory(Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider, Provider<MixPanel> mixPanelProvider) {
    this.prefsProvider = prefsProvider;
    this.cameraControllerAPIProvider = cameraControllerAPIProvider;
    this.mixPanelProvider = mixPanelProvider;
  }

  @Override
  public CameraActionsManagerImpl get() {
    // Fields are set only after construction, so CameraActionsManagerImpl's constructor runs while
    // prefs, cameraControllerAPI and mixPanel are still unset.
    CameraActionsManagerImpl instance = newCameraActionsManagerImpl();
    CameraActionsManagerImpl_MembersInjector.injectPrefs(instance, prefsProvider.get());
    CameraActionsManagerImpl_MembersInjector.injectCameraControllerAPI(
        instance, cameraControllerAPIProvider.get());
    CameraActionsManagerImpl_MembersInjector.injectMixPanel(instance, mixPanelProvider.get());
    return instance;
  }

  public static CameraActionsManagerImpl_Factory create(Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider,
      Provider<MixPanel> mixPanelProvider) {
    return new CameraActionsManagerImpl_Factory(prefsProvider, cameraControllerAPIProvider, mixPanelProvider);
  }

  public static CameraActionsManagerImpl newCameraActionsManagerImpl() {
    return new CameraActionsManagerImpl();
  }
}
