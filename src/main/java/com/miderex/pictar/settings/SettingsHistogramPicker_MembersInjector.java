/*
 * Supplies SettingsHistogramPicker with its LocalData: create or the constructor keeps a Provider,
 * and injectMembers asks it for a value and hands it to injectPrefs, which sets the picker's
 * package-private prefs field.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsHistogramPicker_MembersInjector
    implements MembersInjector<SettingsHistogramPicker> {
  private final Provider<LocalData> prefsProvider;

  public SettingsHistogramPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsHistogramPicker> create(
      Provider<LocalData> prefsProvider) {
    return new SettingsHistogramPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsHistogramPicker instance) {
    // Provider.get runs on every call, so each injected picker gets whatever the provider yields
    // at that moment.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsHistogramPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
