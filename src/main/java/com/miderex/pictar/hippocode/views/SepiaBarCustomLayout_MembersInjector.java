/*
 * Supplies a SepiaBarCustomLayout with its three injected dependencies from Dagger providers. The
 * constructor and create only keep the providers. injectMembers asks each provider for a value at
 * call time and hands it to the matching static setter, which writes the field directly. For those
 * writes to compile, prefs, cameraActionsManager and modeStateMachine must stay non-private in the
 * view.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SepiaBarCustomLayout_MembersInjector 
    implements MembersInjector<SepiaBarCustomLayout> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  public SepiaBarCustomLayout_MembersInjector(Provider<LocalData> prefsProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.prefsProvider = prefsProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  /**
   * Same as calling the constructor; the argument order is prefs, camera actions manager, then
   * mode state machine.
   */
  public static MembersInjector<SepiaBarCustomLayout> create(Provider<LocalData> prefsProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider, 
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new SepiaBarCustomLayout_MembersInjector(prefsProvider, cameraActionsManagerProvider, modeStateMachineProvider);
  }

  /**
   * Each setter touches only its own field, so the order of these three calls does not change the
   * result.
   */
  @Override
  public void injectMembers(SepiaBarCustomLayout instance) {
    injectPrefs(instance, prefsProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  public static void injectPrefs(SepiaBarCustomLayout instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectCameraActionsManager(SepiaBarCustomLayout instance,
      CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }

  public static void injectModeStateMachine(SepiaBarCustomLayout instance,
      ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
