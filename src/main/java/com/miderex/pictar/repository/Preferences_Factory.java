/*
 * Builds a Preferences in two steps: the constructor receives a Context from the first provider,
 * then the static Preferences_MembersInjector methods assign cameraControllerAPI and appContext.
 * The context provider is asked twice per get, once for each use.
 */
package com.miderex.pictar.repository;

import android.content.Context;

import com.miderex.pictar.camera.CameraControllerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<Context> appContextAndContextProvider;

  private final Provider<CameraControllerAPI> cameraControllerAPIProvider;

  public Preferences_Factory(
      Provider<Context> appContextAndContextProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider) {
    this.appContextAndContextProvider = appContextAndContextProvider;
    this.cameraControllerAPIProvider = cameraControllerAPIProvider;
  }

  @Override
  public Preferences get() {
    Preferences instance = new Preferences(appContextAndContextProvider.get());
    // These fields are assigned only after the constructor returns, so code inside the Preferences
    // constructor cannot rely on them being set by this factory.
    Preferences_MembersInjector.injectCameraControllerAPI(
        instance, cameraControllerAPIProvider.get());
    Preferences_MembersInjector.injectAppContext(instance, appContextAndContextProvider.get());
    return instance;
  }

  public static Preferences_Factory create(
      Provider<Context> appContextAndContextProvider,
      Provider<CameraControllerAPI> cameraControllerAPIProvider) {
    return new Preferences_Factory(appContextAndContextProvider, cameraControllerAPIProvider);
  }

  /**
   * Calls only the constructor; cameraControllerAPI and appContext are not assigned here.
   */
  public static Preferences newPreferences(android.content.Context appContextAndContext) {
    return new Preferences(appContextAndContext);
  }
}
