/*
 * Supplies a SettingsFilterPicker with its LocalData. injectMembers asks the provider for a value
 * on each call and assigns it to prefs, and injectPrefs assigns a value given by the caller.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFilterPicker_MembersInjector implements MembersInjector<SettingsFilterPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsFilterPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * create only stores the provider; the first get() happens in injectMembers.
   */
  public static MembersInjector<SettingsFilterPicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsFilterPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsFilterPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsFilterPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
