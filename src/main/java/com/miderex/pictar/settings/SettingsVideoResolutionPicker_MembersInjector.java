/*
 * Sets the prefs field of SettingsVideoResolutionPicker from a Provider of LocalData. That picker
 * reads prefs on every getPosition call for its debug log, not only when the settings value is -1,
 * so injection must come first.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsVideoResolutionPicker_MembersInjector
    implements MembersInjector<SettingsVideoResolutionPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsVideoResolutionPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsVideoResolutionPicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsVideoResolutionPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsVideoResolutionPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * A plain assignment; the field is package-private.
   */
  public static void injectPrefs(SettingsVideoResolutionPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
