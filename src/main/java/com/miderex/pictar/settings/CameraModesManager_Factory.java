/*
 * Builds CameraModesManager instances from two providers, one for LocalData and one for Context,
 * passed to the constructor in that order.
 */
package com.miderex.pictar.settings;

import android.content.Context;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraModesManager_Factory implements Factory<CameraModesManager> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<Context> contextProvider;

  public CameraModesManager_Factory(Provider<LocalData> prefsProvider,
      Provider<Context> contextProvider) {
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraModesManager get() {
    // Each call constructs a new manager and asks both providers again. Whether they hand back the
    // same LocalData and Context every time depends on how those are bound.
    return new CameraModesManager(prefsProvider.get(), contextProvider.get());
  }

  public static CameraModesManager_Factory create(Provider<LocalData> prefsProvider,
      Provider<Context> contextProvider) {
    return new CameraModesManager_Factory(prefsProvider, contextProvider);
  }
}
