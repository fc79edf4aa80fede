/*
 * Sets the prefs field of a BarcodePage2 for Dagger. injectMembers asks the LocalData provider for
 * a value on each call and passes it to the static injectPrefs, which only assigns the field.
 */
package com.miderex.pictar.screens.intro.barcode;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodePage2_MembersInjector implements MembersInjector<BarcodePage2> {
  private final Provider<LocalData> prefsProvider;

  public BarcodePage2_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BarcodePage2> create(Provider<LocalData> prefsProvider) {
    return new BarcodePage2_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(BarcodePage2 instance) {
    // The provider is queried at every injection, so whether each page gets the same LocalData
    // depends on how the provider is scoped, not on this class.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(BarcodePage2 instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
