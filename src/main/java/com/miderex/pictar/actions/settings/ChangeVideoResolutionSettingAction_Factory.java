/*
 * Dagger factory that builds a new ChangeVideoResolutionSettingAction on every get(). It pulls the
 * settings model, the resolution id and LocalData from their providers in constructor order. The
 * static create returns a factory over the same three providers for use in wiring code.
 */
package com.miderex.pictar.actions.settings;

import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeVideoResolutionSettingAction_Factory implements Factory<ChangeVideoResolutionSettingAction> {
  private final Provider<UserSettingsModel> settingsProvider;

  private final Provider<Integer> resolutionProvider;

  private final Provider<LocalData> prefsProvider;

  public ChangeVideoResolutionSettingAction_Factory(Provider<UserSettingsModel> settingsProvider,
                                                    Provider<Integer> resolutionProvider,
                                                    Provider<LocalData> prefsProvider) {
    this.settingsProvider = settingsProvider;
    this.resolutionProvider = resolutionProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ChangeVideoResolutionSettingAction get() {
    // The Integer from resolutionProvider is unboxed into the int parameter, so a null from that
    // provider throws NullPointerException here. All three providers are asked again on each call.
    return new ChangeVideoResolutionSettingAction(settingsProvider.get(), resolutionProvider.get(), prefsProvider.get());
  }

  public static ChangeVideoResolutionSettingAction_Factory create(
      Provider<UserSettingsModel> settingsProvider,
      Provider<Integer> resolutionProvider,
      Provider<LocalData> prefsProvider) {
    // Same as the constructor; a new factory is returned on every call.
    return new ChangeVideoResolutionSettingAction_Factory(settingsProvider, resolutionProvider, prefsProvider);
  }
}
