/*
 * Sets a ShutterPositionPicker's prefs field from a LocalData provider, fetching one value per
 * injectMembers call. create only wraps the constructor, and the static injectPrefs performs the
 * assignment, so it also works when a LocalData is supplied directly.
 */
package com.miderex.pictar.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShutterPositionPicker_MembersInjector implements MembersInjector<ShutterPositionPicker> {
  private final Provider<LocalData> prefsProvider;

  public ShutterPositionPicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ShutterPositionPicker> create(Provider<LocalData> prefsProvider) {
    return new ShutterPositionPicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ShutterPositionPicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ShutterPositionPicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
