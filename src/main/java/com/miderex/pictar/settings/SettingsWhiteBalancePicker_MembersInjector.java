/*
 * Fills SettingsWhiteBalancePicker's prefs field with a LocalData from a stored Provider. This
 * gives the picker its source for the stored white balance mode when the settings model returns
 * -1.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsWhiteBalancePicker_MembersInjector
    implements MembersInjector<SettingsWhiteBalancePicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsWhiteBalancePicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsWhiteBalancePicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsWhiteBalancePicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsWhiteBalancePicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static, so the field can also be set from a LocalData already at hand, without a Provider.
   */
  public static void injectPrefs(SettingsWhiteBalancePicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
