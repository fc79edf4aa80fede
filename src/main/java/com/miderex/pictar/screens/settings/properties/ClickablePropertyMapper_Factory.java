/*
 * Creates a `ClickablePropertyMapper` from three providers, one each for `LocalData`, `Context`
 * and the settings view. Each `get()` asks all three providers and builds a new mapper, so nothing
 * is shared between calls here. The static `create` only wraps the providers.
 */
package com.miderex.pictar.screens.settings.properties;

import android.content.Context;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.SettingsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClickablePropertyMapper_Factory implements Factory<ClickablePropertyMapper> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsContract.View> viewProvider;

  public ClickablePropertyMapper_Factory(Provider<LocalData> prefsProvider,
      Provider<Context> contextProvider, Provider<SettingsContract.View> viewProvider) {
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClickablePropertyMapper get() {
    // The arguments follow the constructor's order of `prefs`, `context`, `view`; the providers
    // are asked in that same order.
    return new ClickablePropertyMapper(prefsProvider.get(), contextProvider.get(), viewProvider.get());
  }

  public static ClickablePropertyMapper_Factory create(Provider<LocalData> prefsProvider,
      Provider<Context> contextProvider, Provider<SettingsContract.View> viewProvider) {
    return new ClickablePropertyMapper_Factory(prefsProvider, contextProvider, viewProvider);
  }
}
