/*
 * Supplies a SettingsFocusPicker with its LocalData. injectMembers fetches a value from the
 * provider on every call and sets prefs, and injectPrefs sets prefs from an argument.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFocusPicker_MembersInjector implements MembersInjector<SettingsFocusPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsFocusPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * create keeps the provider for later; nothing is fetched here.
   */
  public static MembersInjector<SettingsFocusPicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsFocusPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsFocusPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsFocusPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
