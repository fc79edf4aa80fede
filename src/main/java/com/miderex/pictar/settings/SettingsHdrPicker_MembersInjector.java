/*
 * Fills the package-private prefs field of a SettingsHdrPicker with a LocalData taken from a
 * Provider, so the picker's fallback read of the stored HDR mode has an object to call.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsHdrPicker_MembersInjector implements MembersInjector<SettingsHdrPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsHdrPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsHdrPicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsHdrPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsHdrPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Writes straight into the field and replaces any earlier value; a null instance throws
   * NullPointerException.
   */
  public static void injectPrefs(SettingsHdrPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
