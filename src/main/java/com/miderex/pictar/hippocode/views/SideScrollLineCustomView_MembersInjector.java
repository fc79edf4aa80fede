/*
 * Dagger members injector for SideScrollLineCustomView that keeps a ModeStateMachineManager
 * provider and, on each injectMembers call, writes one instance from it into the view's public
 * field.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideScrollLineCustomView_MembersInjector implements MembersInjector<SideScrollLineCustomView> {
  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  public SideScrollLineCustomView_MembersInjector(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  public static MembersInjector<SideScrollLineCustomView> create(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new SideScrollLineCustomView_MembersInjector(modeStateMachineProvider);
  }

  @Override
  public void injectMembers(SideScrollLineCustomView instance) {
    // Each call asks the provider again; sharing of the instance follows the binding's scope.
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  /**
   * Usable on its own, without an injector instance, to assign just this field.
   */
  public static void injectModeStateMachine(SideScrollLineCustomView instance,
      ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
