/*
 * Dagger members injector that fills the two @Inject fields of MainScreenTutorialPage3 from
 * providers captured at construction. injectMembers asks each provider for a value on every call,
 * so whether pages share instances depends on how the providers are scoped. The static inject
 * methods set a single field directly; they can reach the package-private fields because they are
 * in the same package.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial;

import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainScreenTutorialPage3_MembersInjector implements MembersInjector<MainScreenTutorialPage3> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<CameraControllerAPI> cameraControllerAPIProvider;

  public MainScreenTutorialPage3_MembersInjector(Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider) {
    this.prefsProvider = prefsProvider;
    this.cameraControllerAPIProvider = cameraControllerAPIProvider;
  }

  public static MembersInjector<MainScreenTutorialPage3> create(Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider) {
    return new MainScreenTutorialPage3_MembersInjector(prefsProvider, cameraControllerAPIProvider);
  }

  @Override
  public void injectMembers(MainScreenTutorialPage3 instance) {
    injectPrefs(instance, prefsProvider.get());
    injectCameraControllerAPI(instance, cameraControllerAPIProvider.get());
  }

  public static void injectPrefs(MainScreenTutorialPage3 instance, LocalData prefs) {
    // Overwrites any value already in the field.
    instance.prefs = prefs;
  }

  public static void injectCameraControllerAPI(MainScreenTutorialPage3 instance,
      CameraControllerAPI cameraControllerAPI) {
    instance.cameraControllerAPI = cameraControllerAPI;
  }
}
