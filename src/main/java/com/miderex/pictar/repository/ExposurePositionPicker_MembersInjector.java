/*
 * Sets the prefs field of an ExposurePositionPicker to a LocalData fetched from the held provider.
 * injectMembers fetches one value per call and passes it to the static injectPrefs, which can also
 * be called directly with a LocalData.
 */
package com.miderex.pictar.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExposurePositionPicker_MembersInjector implements MembersInjector<ExposurePositionPicker> {
  private final Provider<LocalData> prefsProvider;

  public ExposurePositionPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ExposurePositionPicker> create(Provider<LocalData> prefsProvider) {
    return new ExposurePositionPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ExposurePositionPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ExposurePositionPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
