/*
 * Dagger members injector for CurrentCaptureSettings. injectMembers asks its LocalData provider
 * for an instance and assigns it to the package-private prefs field through the static
 * injectPrefs; create wraps a provider in a new injector.
 */
package com.miderex.pictar.camera;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentCaptureSettings_MembersInjector implements MembersInjector<CurrentCaptureSettings> {
  private final Provider<LocalData> prefsProvider;

  public CurrentCaptureSettings_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CurrentCaptureSettings> create(Provider<LocalData> prefsProvider) {
    return new CurrentCaptureSettings_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(CurrentCaptureSettings instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(CurrentCaptureSettings instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
