/*
 * Injects LocalData into SettingsZoomSpeedPicker: create wraps the Provider in a new injector, and
 * each injectMembers call takes one value from it and passes it to injectPrefs for assignment.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsZoomSpeedPicker_MembersInjector implements MembersInjector<SettingsZoomSpeedPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsZoomSpeedPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsZoomSpeedPicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsZoomSpeedPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsZoomSpeedPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The picker reads this field for the stored zoom speed when its settings give -1.
   */
  public static void injectPrefs(SettingsZoomSpeedPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
