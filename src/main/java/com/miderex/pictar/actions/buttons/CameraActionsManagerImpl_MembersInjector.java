/*
 * Sets the prefs, cameraControllerAPI and mixPanel fields of an existing CameraActionsManagerImpl.
 * injectMembers pulls one value from each stored provider and writes them in that order.
 * CameraActionsManagerImpl_Factory also calls these same static helpers on each instance it
 * builds, so both paths assign the fields identically.
 */
package com.miderex.pictar.actions.buttons;

import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActionsManagerImpl_MembersInjector implements MembersInjector<CameraActionsManagerImpl> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<CameraControllerAPI> cameraControllerAPIProvider;

  private final Provider<MixPanel> mixPanelProvider;

  public CameraActionsManagerImpl_MembersInjector(Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider,
      Provider<MixPanel> mixPanelProvider) {
    this.prefsProvider = prefsProvider;
    this.cameraControllerAPIProvider = cameraControllerAPIProvider;
    this.mixPanelProvider = mixPanelProvider;
  }

  public static MembersInjector<CameraActionsManagerImpl> create(
      Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider,
      Provider<MixPanel> mixPanelProvider) {
    return new CameraActionsManagerImpl_MembersInjector(
        prefsProvider, cameraControllerAPIProvider, mixPanelProvider);
  }

  @Override
  public void injectMembers(CameraActionsManagerImpl instance) {
    // Each provider is asked once per call. Injecting the same instance again overwrites the three
    // fields with whatever the providers return then.
    injectPrefs(instance, prefsProvider.get());
    injectCameraControllerAPI(instance, cameraControllerAPIProvider.get());
    injectMixPanel(instance, mixPanelProvider.get());
  }

  public static void injectPrefs(CameraActionsManagerImpl instance,
      LocalData prefs) {
    // This writes the field directly, so the field must stay non-private for this package-level
    // access.
    instance.prefs = prefs;
  }

  public static void injectCameraControllerAPI(CameraActionsManagerImpl instance,
      CameraControllerAPI cameraControllerAPI) {
    instance.cameraControllerAPI = cameraControllerAPI;
  }

  public static void injectMixPanel(CameraActionsManagerImpl instance,
      MixPanel mixPanel) {
    instance.mixPanel = mixPanel;
  }
}
