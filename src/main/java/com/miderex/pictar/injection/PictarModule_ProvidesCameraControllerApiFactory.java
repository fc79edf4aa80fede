/*
 * Supplies the CameraControllerAPI binding by calling PictarModule.providesCameraControllerApi,
 * which asks CameraControllerFactory for a controller using Build.MANUFACTURER; it throws a
 * NullPointerException if that call returns null.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.camera.CameraControllerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PictarModule_ProvidesCameraControllerApiFactory
    implements Factory<CameraControllerAPI> {
  private final PictarModule module;

  public PictarModule_ProvidesCameraControllerApiFactory(PictarModule module) {
    this.module = module;
  }

  @Override
  public CameraControllerAPI get() {
    // The module returns CameraControllerFactory's result directly, so a null from the factory for
    // the current manufacturer becomes an immediate failure here.
    return Preconditions.checkNotNull(
        module.providesCameraControllerApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PictarModule_ProvidesCameraControllerApiFactory create(PictarModule module) {
    return new PictarModule_ProvidesCameraControllerApiFactory(module);
  }

  public static CameraControllerAPI proxyProvidesCameraControllerApi(PictarModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCameraControllerApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
