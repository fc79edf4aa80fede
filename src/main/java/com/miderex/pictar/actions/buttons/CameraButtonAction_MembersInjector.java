/*
 * Writes the manager and prefs fields of a CameraButtonAction from two providers.
 * CameraButtonAction.init() only requests injection while manager is null, so once manager is set
 * here, later init() calls skip injecting again.
 */
package com.miderex.pictar.actions.buttons;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraButtonAction_MembersInjector implements MembersInjector<CameraButtonAction> {
  private final Provider<CameraActionsManager> managerProvider;

  private final Provider<LocalData> prefsProvider;

  public CameraButtonAction_MembersInjector(Provider<CameraActionsManager> managerProvider,
      Provider<LocalData> prefsProvider) {
    this.managerProvider = managerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CameraButtonAction> create(
      Provider<CameraActionsManager> managerProvider, Provider<LocalData> prefsProvider) {
    return new CameraButtonAction_MembersInjector(managerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(CameraButtonAction instance) {
    // manager is written before prefs. Both fields are transient in CameraButtonAction, so an
    // action rebuilt by Gson needs them injected again.
    injectManager(instance, managerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectManager(CameraButtonAction instance,
      CameraActionsManager manager) {
    instance.manager = manager;
  }

  public static void injectPrefs(CameraButtonAction instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
