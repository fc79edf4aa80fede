/*
 * Assigns an existing Preferences its cameraControllerAPI and appContext fields from two
 * providers, fetching one value from each per injectMembers call. The static inject methods write
 * the fields directly, and Preferences_Factory calls them the same way after constructing an
 * instance, so both paths set the same fields.
 */
package com.miderex.pictar.repository;

import android.content.Context;

import com.miderex.pictar.camera.CameraControllerAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Preferences_MembersInjector implements MembersInjector<Preferences> {
  private final Provider<CameraControllerAPI> cameraControllerAPIProvider;

  private final Provider<Context> appContextProvider;

  public Preferences_MembersInjector(
      Provider<CameraControllerAPI> cameraControllerAPIProvider, Provider<Context> appContextProvider) {
    this.cameraControllerAPIProvider = cameraControllerAPIProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<Preferences> create(
      Provider<CameraControllerAPI> cameraControllerAPIProvider, Provider<Context> appContextProvider) {
    return new Preferences_MembersInjector(cameraControllerAPIProvider, appContextProvider);
  }

  @Override
  public void injectMembers(Preferences instance) {
    // cameraControllerAPI is assigned before appContext, and each assignment replaces whatever the
    // field held.
    injectCameraControllerAPI(instance, cameraControllerAPIProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectCameraControllerAPI(Preferences instance, CameraControllerAPI cameraControllerAPI) {
    instance.cameraControllerAPI = cameraControllerAPI;
  }

  public static void injectAppContext(Preferences instance, Context appContext) {
    instance.appContext = appContext;
  }
}
