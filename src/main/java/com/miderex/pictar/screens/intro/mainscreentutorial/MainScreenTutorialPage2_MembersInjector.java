/*
 * Fills the two injected fields of a MainScreenTutorialPage2 instance from the providers it was
 * given. Assigning the fields directly works because they are package-private and this class is in
 * the same package.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainScreenTutorialPage2_MembersInjector implements MembersInjector<MainScreenTutorialPage2> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<CameraControllerAPI> cameraControllerAPIProvider;

  public MainScreenTutorialPage2_MembersInjector(Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider) {
    this.prefsProvider = prefsProvider;
    this.cameraControllerAPIProvider = cameraControllerAPIProvider;
  }

  public static MembersInjector<MainScreenTutorialPage2> create(
      Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider) {
    return new MainScreenTutorialPage2_MembersInjector(prefsProvider, cameraControllerAPIProvider);
  }

  @Override
  public void injectMembers(MainScreenTutorialPage2 instance) {
    // Each provider is asked once for each injection call: prefs first, then the camera
    // controller.
    injectPrefs(instance, prefsProvider.get());
    injectCameraControllerAPI(instance, cameraControllerAPIProvider.get());
  }

  /**
   * The static form sets one field on an instance that already exists, without needing an injector
   * object.
   */
  public static void injectPrefs(MainScreenTutorialPage2 instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectCameraControllerAPI(MainScreenTutorialPage2 instance,
      CameraControllerAPI cameraControllerAPI) {
    instance.cameraControllerAPI = cameraControllerAPI;
  }
}
