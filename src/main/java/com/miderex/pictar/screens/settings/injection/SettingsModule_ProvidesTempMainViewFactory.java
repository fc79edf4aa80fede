/*
 * Supplies the settings `SettingsContract.View` by calling `module.providesTempMainView()`, which
 * takes no arguments. A null result is rejected with a `NullPointerException`. Each `get()` calls
 * the module again, and the static proxy does the same for a given module instance.
 */
package com.miderex.pictar.screens.settings.injection;

import com.miderex.pictar.screens.settings.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvidesTempMainViewFactory implements Factory<SettingsContract.View> {
  private final SettingsModule module;

  public SettingsModule_ProvidesTempMainViewFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsContract.View get() {
    return Preconditions.checkNotNull(module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvidesTempMainViewFactory create(SettingsModule module) {
    return new SettingsModule_ProvidesTempMainViewFactory(module);
  }

  public static SettingsContract.View proxyProvidesTempMainView(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
