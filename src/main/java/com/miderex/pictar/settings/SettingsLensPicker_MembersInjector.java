/*
 * Gives SettingsLensPicker the LocalData that its getPosition always reads from. The Provider kept
 * by the constructor is queried in injectMembers, and injectPrefs assigns the result.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsLensPicker_MembersInjector implements MembersInjector<SettingsLensPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsLensPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsLensPicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsLensPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsLensPicker instance) {
    // Without this assignment prefs stays null, and the picker's getPosition throws
    // NullPointerException.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsLensPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
