/*
 * Injects Preferences into an ExternalLightPage4's prefs field. It takes a value from its provider
 * on each injectMembers call.
 */
package com.miderex.pictar.screens.intro.external_light;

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
   * Static setter for callers that already hold a Preferences value. The field is package-private,
   * so this class shares the page's package.
   */
  public static void injectPrefs(ExternalLightPage4 instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
