/*
 * Sets the presenter's prefs field from a provider, fetching a value on each injectMembers call.
 * CameraPreviewPresenter_Factory also uses the static injectPrefs, right after construction.
 */
package com.miderex.pictar.screens.camerapreview;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPreviewPresenter_MembersInjector
    implements MembersInjector<CameraPreviewPresenter> {
  private final Provider<LocalData> prefsProvider;

  public CameraPreviewPresenter_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CameraPreviewPresenter> create(
      Provider<LocalData> prefsProvider) {
    return new CameraPreviewPresenter_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(CameraPreviewPresenter instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(CameraPreviewPresenter instance, LocalData prefs) {
    // Assignment from this class requires the presenter's prefs field to be non-private.
    instance.prefs = prefs;
  }
}
