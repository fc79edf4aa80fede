/*
 * Dagger members injector that fills the package-visible prefs field of
 * ChangeAspectRatioSettingAction. injectMembers takes one LocalData from the provider on each call
 * and passes it to the static injectPrefs. A caller that already holds a LocalData can call
 * injectPrefs directly.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAspectRatioSettingAction_MembersInjector implements MembersInjector<ChangeAspectRatioSettingAction> {
  private final Provider<LocalData> prefsProvider;

  public ChangeAspectRatioSettingAction_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ChangeAspectRatioSettingAction> create(Provider<LocalData> prefsProvider) {
    return new ChangeAspectRatioSettingAction_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ChangeAspectRatioSettingAction instance) {
    // get() is called once per injection; whether instances are shared depends on how the provider
    // is bound.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ChangeAspectRatioSettingAction instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
