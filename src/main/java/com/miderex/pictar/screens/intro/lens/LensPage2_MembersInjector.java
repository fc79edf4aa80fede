/*
 * Injects LensPage2's Preferences field. injectMembers takes one value from the provider per call
 * and assigns it through the static injectPrefs, which writes the package-private field directly.
 */
package com.miderex.pictar.screens.intro.lens;

import com.miderex.pictar.repository.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LensPage2_MembersInjector implements MembersInjector<LensPage2> {
  private final Provider<Preferences> prefsProvider;

  public LensPage2_MembersInjector(Provider<Preferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LensPage2> create(Provider<Preferences> prefsProvider) {
    return new LensPage2_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LensPage2 instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(LensPage2 instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
