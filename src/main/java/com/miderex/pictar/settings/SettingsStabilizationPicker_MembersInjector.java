/*
 * Wires LocalData into SettingsStabilizationPicker: the Provider passed to create is held in a
 * final field and read once per injectMembers call, and injectPrefs assigns the result to the
 * picker's prefs field.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsStabilizationPicker_MembersInjector
    implements MembersInjector<SettingsStabilizationPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsStabilizationPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsStabilizationPicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsStabilizationPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsStabilizationPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Any earlier prefs reference is replaced; a null instance throws NullPointerException.
   */
  public static void injectPrefs(SettingsStabilizationPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
