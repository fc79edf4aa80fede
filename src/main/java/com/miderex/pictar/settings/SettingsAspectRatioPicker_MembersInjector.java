/*
 * Supplies a SettingsAspectRatioPicker with its LocalData. injectMembers fetches one value from
 * the provider on each call and stores it in prefs, while injectPrefs stores a value passed in
 * directly.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAspectRatioPicker_MembersInjector implements MembersInjector<SettingsAspectRatioPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsAspectRatioPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * create only wraps the provider, so no LocalData is fetched until injectMembers runs.
   */
  public static MembersInjector<SettingsAspectRatioPicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsAspectRatioPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsAspectRatioPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsAspectRatioPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
