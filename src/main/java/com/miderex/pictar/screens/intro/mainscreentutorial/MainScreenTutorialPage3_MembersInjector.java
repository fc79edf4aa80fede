/*
 * Fills the three injected fields of a MainScreenTutorialPage3 instance from their providers. It
 * assigns the package-private fields directly. Each static inject method sets exactly one field,
 * so callers can also inject fields one at a time on an instance that already exists.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainScreenTutorialPage3_MembersInjector implements MembersInjector<MainScreenTutorialPage3> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<CameraControllerAPI> cameraControllerAPIProvider;

  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  /**
   * Stores the three providers. No value is fetched until injectMembers runs.
   */
  public MainScreenTutorialPage3_MembersInjector(Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider,
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.prefsProvider = prefsProvider;
    this.cameraControllerAPIProvider = cameraControllerAPIProvider;
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  public static MembersInjector<MainScreenTutorialPage3> create(
      Provider<LocalData> prefsProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider,
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new MainScreenTutorialPage3_MembersInjector(prefsProvider, cameraControllerAPIProvider, modeStateMachineProvider);
  }

  @Override
  public void injectMembers(MainScreenTutorialPage3 instance) {
    // Fetches each provider exactly once for each call, in this order: prefs, camera controller,
    // mode state machine.
    injectPrefs(instance, prefsProvider.get());
    injectCameraControllerAPI(instance, cameraControllerAPIProvider.get());
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  public static void injectPrefs(MainScreenTutorialPage3 instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectCameraControllerAPI(MainScreenTutorialPage3 instance,
      CameraControllerAPI cameraControllerAPI) {
    instance.cameraControllerAPI = cameraControllerAPI;
  }

  /**
   * Only sets the reference. It does not change the manager's state, which the page does later in
   * initScroller.
   */
  public static void injectModeStateMachine(MainScreenTutorialPage3 instance,
      ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
