/*
 * Dagger members injector that writes a ModeStateMachineManager into the public modeStateMachine
 * field of SideScrollImageCustomView. The constructor and create only store the provider, and each
 * injectMembers call takes a new get from it.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideScrollImageCustomView_MembersInjector implements MembersInjector<SideScrollImageCustomView> {
  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  public SideScrollImageCustomView_MembersInjector(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  public static MembersInjector<SideScrollImageCustomView> create(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new SideScrollImageCustomView_MembersInjector(modeStateMachineProvider);
  }

  @Override
  public void injectMembers(SideScrollImageCustomView instance) {
    // Whether get hands back a shared instance depends on how the provider's binding is scoped.
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  /**
   * Static, so a component can set the field directly without building an injector.
   */
  public static void injectModeStateMachine(SideScrollImageCustomView instance,
      ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
