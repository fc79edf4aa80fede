/*
 * Supplies the ModesManager interface by taking a CameraModesManager from its provider and
 * returning it through PictarModule.providesModesManager, which hands back the same object. A null
 * result throws a NullPointerException.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.settings.CameraModesManager;
import com.miderex.pictar.settings.ModesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictarModule_ProvidesModesManagerFactory implements Factory<ModesManager> {
  private final PictarModule module;

  /**
   * Supplies the concrete CameraModesManager and is called once per get().
   */
  private final Provider<CameraModesManager> managerProvider;

  public PictarModule_ProvidesModesManagerFactory(
      PictarModule module, Provider<CameraModesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ModesManager get() {
    return Preconditions.checkNotNull(
        module.providesModesManager(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PictarModule_ProvidesModesManagerFactory create(
      PictarModule module, Provider<CameraModesManager> managerProvider) {
    return new PictarModule_ProvidesModesManagerFactory(module, managerProvider);
  }

  /**
   * Runs the module method on a caller-given module and CameraModesManager without touching the
   * stored provider.
   */
  public static ModesManager proxyProvidesModesManager(
      PictarModule instance, CameraModesManager modesManager) {
    return Preconditions.checkNotNull(
        instance.providesModesManager(modesManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
