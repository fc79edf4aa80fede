/*
 * Dagger members injector that fills the package-private prefs field of an AutoFitTextureView.
 * injectMembers asks the Preferences provider for a value on each call and writes it through the
 * static injectPrefs; create wraps a provider in a new injector.
 */
package com.miderex.pictar.camera;

import com.miderex.pictar.repository.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoFitTextureView_MembersInjector implements MembersInjector<AutoFitTextureView> {
  private final Provider<Preferences> prefsProvider;

  public AutoFitTextureView_MembersInjector(Provider<Preferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AutoFitTextureView> create(Provider<Preferences> prefsProvider) {
    return new AutoFitTextureView_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(AutoFitTextureView instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(AutoFitTextureView instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
