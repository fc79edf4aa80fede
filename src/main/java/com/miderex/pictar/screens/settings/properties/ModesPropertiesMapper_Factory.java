/*
 * Supplies ModesPropertiesMapper instances for Dagger. It keeps providers for LocalData and
 * Context and asks both for a value on each get call.
 */
package com.miderex.pictar.screens.settings.properties;

import android.content.Context;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModesPropertiesMapper_Factory implements Factory<ModesPropertiesMapper> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<Context> contextProvider;

  public ModesPropertiesMapper_Factory(Provider<LocalData> prefsProvider,
      Provider<Context> contextProvider) {
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModesPropertiesMapper get() {
    // Builds a new mapper on every call and keeps no instance; any sharing depends on what the
    // providers return.
    return new ModesPropertiesMapper(prefsProvider.get(), contextProvider.get());
  }

  public static ModesPropertiesMapper_Factory create(Provider<LocalData> prefsProvider,
      Provider<Context> contextProvider) {
    return new ModesPropertiesMapper_Factory(prefsProvider, contextProvider);
  }
}
