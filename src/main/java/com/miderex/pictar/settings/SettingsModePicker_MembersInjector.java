/*
 * Fills SettingsModePicker's prefs field from a Provider of LocalData. The picker reads that field
 * for the stored camera mode whenever its settings report -1, so injection has to happen before
 * getPosition.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsModePicker_MembersInjector implements MembersInjector<SettingsModePicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsModePicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsModePicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsModePicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsModePicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * A direct field write, which works because the field and this class share a package.
   */
  public static void injectPrefs(SettingsModePicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
