/*
 * Supplies the three fields a WhiteBalanceBarCustomLayout needs: LocalData, the
 * CameraActionsManager and the mode state machine. The constructor keeps one provider per field.
 * injectMembers asks each provider once per call and passes the value to the matching static
 * setter, which assigns the field. The injector keeps no state apart from its providers, so one
 * injector can fill any number of layouts.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhiteBalanceBarCustomLayout_MembersInjector implements MembersInjector<WhiteBalanceBarCustomLayout> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  public WhiteBalanceBarCustomLayout_MembersInjector(Provider<LocalData> prefsProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.prefsProvider = prefsProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  public static MembersInjector<WhiteBalanceBarCustomLayout> create(Provider<LocalData> prefsProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new WhiteBalanceBarCustomLayout_MembersInjector(prefsProvider, cameraActionsManagerProvider, modeStateMachineProvider);
  }

  @Override
  public void injectMembers(WhiteBalanceBarCustomLayout instance) {
    // The order is prefs, camera actions, then mode state machine; if a provider throws, the
    // fields after it keep their earlier values.
    injectPrefs(instance, prefsProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  public static void injectPrefs(WhiteBalanceBarCustomLayout instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectCameraActionsManager(WhiteBalanceBarCustomLayout instance, CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }

  /**
   * Static, so a component can set this field with a value it already has, without creating the
   * injector.
   */
  public static void injectModeStateMachine(WhiteBalanceBarCustomLayout instance, ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
