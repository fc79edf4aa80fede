/*
 * Sets an IsoPositionPicker's prefs field from the held LocalData provider, fetching a fresh value
 * on every injectMembers call. The static injectPrefs does the actual assignment and replaces
 * whatever prefs held before, so it can also set the field directly.
 */
package com.miderex.pictar.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IsoPositionPicker_MembersInjector implements MembersInjector<IsoPositionPicker> {
  private final Provider<LocalData> prefsProvider;

  public IsoPositionPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<IsoPositionPicker> create(Provider<LocalData> prefsProvider) {
    return new IsoPositionPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(IsoPositionPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(IsoPositionPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
