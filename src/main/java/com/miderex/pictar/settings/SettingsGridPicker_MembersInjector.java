/*
 * Supplies a SettingsGridPicker with its LocalData. injectMembers asks the provider for a value on
 * each call and puts it in prefs, and injectPrefs puts in a value given by the caller.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsGridPicker_MembersInjector implements MembersInjector<SettingsGridPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsGridPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * create only holds the provider; fetching waits for injectMembers.
   */
  public static MembersInjector<SettingsGridPicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsGridPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsGridPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsGridPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
