/*
 * Sets a FlashModePicker's prefs field from a LocalData provider. create only wraps the
 * constructor, injectMembers asks the provider once per call, and the static injectPrefs performs
 * the bare field assignment, so it can be used without a provider.
 */
package com.miderex.pictar.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashModePicker_MembersInjector implements MembersInjector<FlashModePicker> {
  private final Provider<LocalData> prefsProvider;

  public FlashModePicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<FlashModePicker> create(Provider<LocalData> prefsProvider) {
    return new FlashModePicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(FlashModePicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(FlashModePicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
