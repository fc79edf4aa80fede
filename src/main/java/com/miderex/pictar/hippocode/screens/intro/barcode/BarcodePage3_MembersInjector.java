/*
 * Assigns the preferences field of a BarcodePage3 from a provider, asking the provider for a value
 * on every injectMembers call.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodePage3_MembersInjector implements MembersInjector<BarcodePage3> {

  private final Provider<LocalData> prefsProvider;

  public BarcodePage3_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BarcodePage3> create(Provider<LocalData> prefsProvider) {
    return new BarcodePage3_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(BarcodePage3 instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(BarcodePage3 instance, LocalData prefs) {
    // Writes the field directly, so prefs in BarcodePage3 must stay visible to this package.
    instance.prefs = prefs;
  }
}
