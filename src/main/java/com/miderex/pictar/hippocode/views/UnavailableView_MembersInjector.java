/*
 * Sets the mode state machine on an UnavailableView. injectMembers takes a value from the provider
 * on each call, and the static setter lets a component assign a value it already holds straight to
 * the view's field.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnavailableView_MembersInjector implements MembersInjector<UnavailableView> {
  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  public UnavailableView_MembersInjector(Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  public static MembersInjector<UnavailableView> create(Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new UnavailableView_MembersInjector(modeStateMachineProvider);
  }

  @Override
  public void injectMembers(UnavailableView instance) {
    // The provider is read on every call, so whether all views share one manager depends on the
    // provider's scope.
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  public static void injectModeStateMachine(UnavailableView instance, ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
