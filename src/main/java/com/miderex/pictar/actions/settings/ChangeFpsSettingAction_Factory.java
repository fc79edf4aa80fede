/*
 * Dagger factory that builds a new ChangeFpsSettingAction on every get(). It pulls the settings
 * model, the fps id and LocalData from their providers in constructor order. The static create
 * wraps the constructor so wiring code can obtain a factory from three providers.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeFpsSettingAction_Factory implements Factory<ChangeFpsSettingAction> {
  private final Provider<UserSettingsModel> settingsProvider;

  private final Provider<Integer> fpsProvider;

  private final Provider<LocalData> prefsProvider;

  public ChangeFpsSettingAction_Factory(Provider<UserSettingsModel> settingsProvider,
                                        Provider<Integer> fpsProvider,
                                        Provider<LocalData> prefsProvider) {
    this.settingsProvider = settingsProvider;
    this.fpsProvider = fpsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ChangeFpsSettingAction get() {
    // The Integer from fpsProvider is unboxed into the int parameter, so a provider that returns
    // null throws NullPointerException here. Each call asks all three providers again.
    return new ChangeFpsSettingAction(settingsProvider.get(), fpsProvider.get(), prefsProvider.get());
  }

  /**
   * Same as calling the constructor; returns a new factory each time.
   */
  public static ChangeFpsSettingAction_Factory create(
      Provider<UserSettingsModel> settingsProvider,
      Provider<Integer> fpsProvider,
      Provider<LocalData> prefsProvider) {
    return new ChangeFpsSettingAction_Factory(settingsProvider, fpsProvider, prefsProvider);
  }
}
