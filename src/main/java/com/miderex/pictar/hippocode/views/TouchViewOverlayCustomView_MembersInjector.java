/*
 * Dagger members injector for TouchViewOverlayCustomView: it keeps providers for the mode state
 * machine manager and LocalData, and each injectMembers call fetches one of each and writes them
 * into the view's fields.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouchViewOverlayCustomView_MembersInjector implements MembersInjector<TouchViewOverlayCustomView> {
  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  private final Provider<LocalData> prefsProvider;

  public TouchViewOverlayCustomView_MembersInjector(
      Provider<ModeStateMachineManager> modeStateMachineProvider, Provider<LocalData> prefsProvider) {
    this.modeStateMachineProvider = modeStateMachineProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TouchViewOverlayCustomView> create(
      Provider<ModeStateMachineManager> modeStateMachineProvider, Provider<LocalData> prefsProvider) {
    return new TouchViewOverlayCustomView_MembersInjector(modeStateMachineProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TouchViewOverlayCustomView instance) {
    // The state machine is assigned before prefs; if a provider's get throws, any field already
    // written stays set.
    injectModeStateMachine(instance, modeStateMachineProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectModeStateMachine(TouchViewOverlayCustomView instance,
      ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }

  /**
   * Writes the package-private prefs field, so this injector has to stay in the view's package.
   */
  public static void injectPrefs(TouchViewOverlayCustomView instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
