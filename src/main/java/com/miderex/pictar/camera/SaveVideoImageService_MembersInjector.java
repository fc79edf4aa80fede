/*
 * Supplies a SaveVideoImageService with its LocalData dependency. create wraps a provider, and
 * injectMembers pulls one value from it and stores it in the service's prefs field through
 * injectPrefs.
 */
package com.miderex.pictar.camera;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveVideoImageService_MembersInjector implements MembersInjector<SaveVideoImageService> {
  private final Provider<LocalData> prefsProvider;

  public SaveVideoImageService_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SaveVideoImageService> create(Provider<LocalData> prefsProvider) {
    return new SaveVideoImageService_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SaveVideoImageService instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static, so a caller that already holds a LocalData can set the field without a provider.
   */
  public static void injectPrefs(SaveVideoImageService instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
