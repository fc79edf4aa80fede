/*
 * Subcomponent built with `SettingsModule` that injects dependencies into a `SettingsFragment`.
 */
package com.miderex.pictar.screens.settings.injection;

import com.miderex.pictar.screens.settings.SettingsFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {SettingsModule.class}
)
public interface SettingsComponent {
  void inject(SettingsFragment settingsFragment);
}
