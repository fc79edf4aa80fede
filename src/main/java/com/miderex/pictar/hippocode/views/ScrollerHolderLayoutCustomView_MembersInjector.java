/*
 * Fills the modeStateMachine field of a ScrollerHolderLayoutCustomView from a Dagger provider;
 * create and the constructor only keep the provider, and injectMembers asks it for a value on
 * every call.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScrollerHolderLayoutCustomView_MembersInjector
    implements MembersInjector<ScrollerHolderLayoutCustomView> {
  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  public ScrollerHolderLayoutCustomView_MembersInjector(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    this.modeStateMachineProvider = modeStateMachineProvider;
  }

  public static MembersInjector<ScrollerHolderLayoutCustomView> create(
      Provider<ModeStateMachineManager> modeStateMachineProvider) {
    return new ScrollerHolderLayoutCustomView_MembersInjector(modeStateMachineProvider);
  }

  @Override
  public void injectMembers(ScrollerHolderLayoutCustomView instance) {
    injectModeStateMachine(instance, modeStateMachineProvider.get());
  }

  /**
   * Assigns the field directly, so modeStateMachine must stay non-private for this to compile.
   */
  public static void injectModeStateMachine(ScrollerHolderLayoutCustomView instance,
      ModeStateMachineManager modeStateMachine) {
    instance.modeStateMachine = modeStateMachine;
  }
}
