/*
 * Assigns a LocalData to SettingsTimerOptionsPicker's prefs field, which the picker falls back on
 * for the stored timer mode when its settings return -1; the value comes from the Provider given
 * to create.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsTimerOptionsPicker_MembersInjector
    implements MembersInjector<SettingsTimerOptionsPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsTimerOptionsPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsTimerOptionsPicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsTimerOptionsPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsTimerOptionsPicker instance) {
    // Each call asks the Provider again rather than reusing an earlier result.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsTimerOptionsPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
