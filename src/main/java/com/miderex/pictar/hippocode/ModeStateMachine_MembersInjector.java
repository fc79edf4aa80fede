/*
 * Dagger members injector that sets ModeStateMachine's package-visible prefs field from a Provider
 * of LocalData. injectMembers asks the provider for a value on each call and hands it to the
 * static injectPrefs, which can also be called directly.
 */
package com.miderex.pictar.hippoCode;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModeStateMachine_MembersInjector implements MembersInjector<ModeStateMachine> {
  private final Provider<LocalData> prefsProvider;

  public ModeStateMachine_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ModeStateMachine> create(Provider<LocalData> prefsProvider) {
    return new ModeStateMachine_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ModeStateMachine instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ModeStateMachine instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
