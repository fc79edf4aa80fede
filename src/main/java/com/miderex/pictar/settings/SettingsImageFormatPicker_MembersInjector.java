/*
 * Injects LocalData into SettingsImageFormatPicker through its prefs field, which has package
 * access so this same-package class can assign it directly; injectMembers pulls one value from the
 * stored Provider per call.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsImageFormatPicker_MembersInjector
    implements MembersInjector<SettingsImageFormatPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsImageFormatPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsImageFormatPicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsImageFormatPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsImageFormatPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Stores whatever is passed, null included, and overwrites the previous reference.
   */
  public static void injectPrefs(SettingsImageFormatPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
