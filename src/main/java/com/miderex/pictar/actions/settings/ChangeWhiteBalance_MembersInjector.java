/*
 * Dagger members injector that fills the package-visible prefs field of ChangeWhiteBalance.
 * injectMembers takes one LocalData from the provider on each call and passes it to the static
 * injectPrefs. injectPrefs can also be used directly with a ready instance.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeWhiteBalance_MembersInjector implements MembersInjector<ChangeWhiteBalance> {
  private final Provider<LocalData> prefsProvider;

  public ChangeWhiteBalance_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ChangeWhiteBalance> create(Provider<LocalData> prefsProvider) {
    return new ChangeWhiteBalance_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ChangeWhiteBalance instance) {
    // The provider is asked once per injection.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ChangeWhiteBalance instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
