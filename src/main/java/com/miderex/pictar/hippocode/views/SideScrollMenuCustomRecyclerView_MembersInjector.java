/*
 * Dagger members injector for SideScrollMenuCustomRecyclerView: it stores a
 * ModeStateMachineManager provider, and each injectMembers call fetches an instance and assigns it
 * to the view's public field.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideScrollMenuCustomRecyclerView_MembersInjector implements MembersInjector<SideScrollMenuCustomRecyclerView> {
  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  public SideScrollMenuCustomRecyclerView_MembersInjector(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  public static MembersInjector<SideScrollMenuCustomRecyclerView> create(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new SideScrollMenuCustomRecyclerView_MembersInjector(modeStateMachineProvider);
  }

  @Override
  public void injectMembers(SideScrollMenuCustomRecyclerView instance) {
    // A new get per call; whether that instance is shared depends on the binding's scope.
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  /**
   * Static, so a component can assign this one field without creating the injector.
   */
  public static void injectModeStateMachine(SideScrollMenuCustomRecyclerView instance,
      ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
