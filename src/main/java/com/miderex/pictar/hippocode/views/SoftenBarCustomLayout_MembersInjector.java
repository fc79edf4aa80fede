/*
 * Dagger members injector for SoftenBarCustomLayout that stores providers for its LocalData,
 * CameraActionsManager and ModeStateMachineManager fields; each injectMembers call takes one
 * instance from each provider and assigns it to the matching field.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoftenBarCustomLayout_MembersInjector implements MembersInjector<SoftenBarCustomLayout> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  public SoftenBarCustomLayout_MembersInjector(Provider<LocalData> prefsProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.prefsProvider = prefsProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  public static MembersInjector<SoftenBarCustomLayout> create(Provider<LocalData> prefsProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new SoftenBarCustomLayout_MembersInjector(prefsProvider, cameraActionsManagerProvider, modeStateMachineProvider);
  }

  @Override
  public void injectMembers(SoftenBarCustomLayout instance) {
    // Each provider's get runs once per call, in this order; if one throws, the fields before it
    // stay set and the later ones are left untouched.
    injectPrefs(instance, prefsProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  /**
   * These static setters let a component assign a single field without building the injector;
   * prefs and cameraActionsManager are package-private, so these setters only compile from the
   * view's own package.
   */
  public static void injectPrefs(SoftenBarCustomLayout instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectCameraActionsManager(SoftenBarCustomLayout instance,
      CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }

  public static void injectModeStateMachine(SoftenBarCustomLayout instance,
      ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
