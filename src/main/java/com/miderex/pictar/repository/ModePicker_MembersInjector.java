/*
 * Sets the prefs field of a ModePicker to a LocalData from the held provider. injectMembers asks
 * the provider once per call, and the static injectPrefs does the plain assignment, replacing any
 * earlier value.
 */
package com.miderex.pictar.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModePicker_MembersInjector implements MembersInjector<ModePicker> {
  private final Provider<LocalData> prefsProvider;

  public ModePicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ModePicker> create(Provider<LocalData> prefsProvider) {
    return new ModePicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ModePicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ModePicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
