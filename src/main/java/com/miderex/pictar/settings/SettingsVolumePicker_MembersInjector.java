/*
 * Provides SettingsVolumePicker with the LocalData from which its getPosition returns the stored
 * volume. injectMembers fetches it from the held Provider, and injectPrefs writes it into the
 * package-private prefs field.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsVolumePicker_MembersInjector
    implements MembersInjector<SettingsVolumePicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsVolumePicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsVolumePicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsVolumePicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsVolumePicker instance) {
    // Until this call or injectPrefs has run, prefs is null and getPosition throws
    // NullPointerException.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsVolumePicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
