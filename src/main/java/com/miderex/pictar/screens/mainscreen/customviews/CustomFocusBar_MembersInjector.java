/*
 * Supplies CustomFocusBar's prefs field from a Provider of LocalData. injectMembers asks the
 * provider for a value on every call. The static injectPrefs writes the package-private field
 * directly.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFocusBar_MembersInjector implements MembersInjector<CustomFocusBar> {
  private final Provider<LocalData> prefsProvider;

  public CustomFocusBar_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CustomFocusBar> create(Provider<LocalData> prefsProvider) {
    return new CustomFocusBar_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(CustomFocusBar instance) {
    // A fresh provider lookup is made per injected instance.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(CustomFocusBar instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
