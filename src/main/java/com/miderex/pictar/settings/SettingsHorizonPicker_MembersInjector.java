/*
 * Sets the prefs field of a SettingsHorizonPicker from a held Provider of LocalData. That field
 * must be filled before getPosition runs, since getPosition reads the stored horizon mode through
 * it when the settings value is -1.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsHorizonPicker_MembersInjector
    implements MembersInjector<SettingsHorizonPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsHorizonPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsHorizonPicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsHorizonPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsHorizonPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static, so a caller that already holds a LocalData can set the field without a Provider.
   */
  public static void injectPrefs(SettingsHorizonPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
