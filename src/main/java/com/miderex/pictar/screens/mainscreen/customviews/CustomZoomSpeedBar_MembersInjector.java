/*
 * Fills a CustomZoomSpeedBar's prefs field with a value taken from the provider each time
 * injectMembers runs; the static injectPrefs lets a caller assign a value it already has.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomZoomSpeedBar_MembersInjector implements MembersInjector<CustomZoomSpeedBar> {
  private final Provider<LocalData> prefsProvider;

  public CustomZoomSpeedBar_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CustomZoomSpeedBar> create(Provider<LocalData> prefsProvider) {
    return new CustomZoomSpeedBar_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(CustomZoomSpeedBar instance) {
    // Provider.get is called on every injection, so whether views share one LocalData depends on
    // how the provider is scoped.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(CustomZoomSpeedBar instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
