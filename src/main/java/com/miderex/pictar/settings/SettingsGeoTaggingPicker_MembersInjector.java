/*
 * Supplies a SettingsGeoTaggingPicker with its LocalData. injectMembers fetches one value from the
 * provider per call and assigns it to prefs, while injectPrefs assigns a value the caller already
 * holds.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsGeoTaggingPicker_MembersInjector implements MembersInjector<SettingsGeoTaggingPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsGeoTaggingPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * create only wraps the provider, so the provider is first called when injectMembers runs.
   */
  public static MembersInjector<SettingsGeoTaggingPicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsGeoTaggingPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsGeoTaggingPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsGeoTaggingPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
