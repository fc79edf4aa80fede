/*
 * Supplies a SettingsFpsPicker with its LocalData. injectMembers takes a value from the provider
 * on each call and stores it in prefs, and injectPrefs stores a caller-supplied value.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFpsPicker_MembersInjector implements MembersInjector<SettingsFpsPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsFpsPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * create stores the provider without asking it for a value.
   */
  public static MembersInjector<SettingsFpsPicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsFpsPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsFpsPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsFpsPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
