/*
 * Supplies a SettingsFaceDetectionPicker with its LocalData. injectMembers pulls a fresh value
 * from the provider on each call and stores it in prefs, and injectPrefs stores a value handed in
 * by the caller.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFaceDetectionPicker_MembersInjector implements MembersInjector<SettingsFaceDetectionPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsFaceDetectionPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * create just keeps the provider; nothing is fetched at this point.
   */
  public static MembersInjector<SettingsFaceDetectionPicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsFaceDetectionPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsFaceDetectionPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsFaceDetectionPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
