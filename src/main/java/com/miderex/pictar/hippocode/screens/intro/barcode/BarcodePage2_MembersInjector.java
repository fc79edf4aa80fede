/*
 * Assigns the preferences field of a BarcodePage2 from a provider, asking the provider for a value
 * on every injectMembers call.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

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
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(BarcodePage2 instance, LocalData prefs) {
    // Writes the field directly, so prefs in BarcodePage2 must stay visible to this package.
    instance.prefs = prefs;
  }
}
