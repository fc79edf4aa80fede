/*
 * Supplies a SettingsFlashPicker with its LocalData. injectMembers takes one value from the
 * provider per call and writes it to prefs, and injectPrefs writes a value the caller passes.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFlashPicker_MembersInjector implements MembersInjector<SettingsFlashPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsFlashPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * create wraps the provider without calling it.
   */
  public static MembersInjector<SettingsFlashPicker> create(Provider<LocalData> prefsProvider) {
    return new SettingsFlashPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsFlashPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsFlashPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
