/*
 * Dagger members injector for ExternalLightPage4 that sets its prefs field from the Preferences
 * provider, calling get once on each injectMembers call.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import com.miderex.pictar.repository.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalLightPage4_MembersInjector implements MembersInjector<ExternalLightPage4> {
  private final Provider<Preferences> prefsProvider;

  public ExternalLightPage4_MembersInjector(Provider<Preferences> prefsProvider) {  
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ExternalLightPage4> create(Provider<Preferences> prefsProvider) {  
    return new ExternalLightPage4_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ExternalLightPage4 instance) {  
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static entry that lets other injection code write the package-private field from a value it
   * already holds.
   */
  public static void injectPrefs(ExternalLightPage4 instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
