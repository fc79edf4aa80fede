/*
 * Fills the modeStateMachine field of a SideScrollDescriptionCustomView from a Dagger provider;
 * create and the constructor only keep the provider, and injectMembers asks it for a value each
 * time it runs.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideScrollDescriptionCustomView_MembersInjector 
    implements MembersInjector<SideScrollDescriptionCustomView> {
  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  public SideScrollDescriptionCustomView_MembersInjector(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  public static MembersInjector<SideScrollDescriptionCustomView> create(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new SideScrollDescriptionCustomView_MembersInjector(modeStateMachineProvider);
  }

  @Override
  public void injectMembers(SideScrollDescriptionCustomView instance) {
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  /**
   * Writes the field directly, which needs modeStateMachine to remain non-private in the view.
   */
  public static void injectModeStateMachine(SideScrollDescriptionCustomView instance,
      ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
