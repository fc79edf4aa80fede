/*
 * Dagger members injector for ChangeModeAction. injectMembers takes one ModesManager and one
 * LocalData from their providers on each call and assigns them through the static helpers. Those
 * helpers can also set a single field when the caller already holds an instance.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.settings.ModesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeModeAction_MembersInjector implements MembersInjector<ChangeModeAction> {
  private final Provider<ModesManager> modesManagerProvider;

  private final Provider<LocalData> prefsProvider;

  public ChangeModeAction_MembersInjector(Provider<ModesManager> modesManagerProvider,
                                          Provider<LocalData> prefsProvider) {
    this.modesManagerProvider = modesManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ChangeModeAction> create(Provider<ModesManager> modesManagerProvider,
                                                         Provider<LocalData> prefsProvider) {
    return new ChangeModeAction_MembersInjector(modesManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ChangeModeAction instance) {
    // modesManager is set before prefs, and each provider is asked once per injection.
    injectModesManager(instance, modesManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectModesManager(ChangeModeAction instance, ModesManager modesManager) {
    instance.modesManager = modesManager;
  }

  /**
   * Assigns the package-visible field directly, with no null check.
   */
  public static void injectPrefs(ChangeModeAction instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
