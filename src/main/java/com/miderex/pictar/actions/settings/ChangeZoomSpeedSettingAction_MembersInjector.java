/*
 * Dagger members injector that fills the package-visible prefs field of
 * ChangeZoomSpeedSettingAction. injectMembers takes one LocalData from the provider on each call
 * and passes it to the static injectPrefs. Code that already holds a LocalData can call
 * injectPrefs directly.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeZoomSpeedSettingAction_MembersInjector implements MembersInjector<ChangeZoomSpeedSettingAction> {
  private final Provider<LocalData> prefsProvider;

  public ChangeZoomSpeedSettingAction_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ChangeZoomSpeedSettingAction> create(Provider<LocalData> prefsProvider) {
    return new ChangeZoomSpeedSettingAction_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ChangeZoomSpeedSettingAction instance) {
    // The provider is asked for a LocalData again on every injection.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ChangeZoomSpeedSettingAction instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
