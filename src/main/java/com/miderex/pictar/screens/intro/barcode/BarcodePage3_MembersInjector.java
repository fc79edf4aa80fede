/*
 * Dagger injector that fills a BarcodePage3's prefs field. injectMembers fetches a LocalData from
 * its provider on each call, and the static injectPrefs does nothing beyond assigning the field.
 */
package com.miderex.pictar.screens.intro.barcode;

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
    // The provider is asked again for every page injected. Whether pages share one LocalData
    // depends on the provider's scoping.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(BarcodePage3 instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
