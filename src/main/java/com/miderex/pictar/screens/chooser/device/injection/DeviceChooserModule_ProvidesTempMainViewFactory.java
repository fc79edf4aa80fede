/*
 * Dagger factory that yields the device chooser view by reading it from the module. The module
 * holds the instance passed to its constructor, so every get call returns that same object.
 */
package com.miderex.pictar.screens.chooser.device.injection;

import com.miderex.pictar.screens.chooser.device.DeviceChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceChooserModule_ProvidesTempMainViewFactory implements Factory<DeviceChooserContract.View> {
  private final DeviceChooserModule module;

  public DeviceChooserModule_ProvidesTempMainViewFactory(DeviceChooserModule module) {
    this.module = module;
  }

  @Override
  public DeviceChooserContract.View get() {
    // Throws a NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceChooserModule_ProvidesTempMainViewFactory create(DeviceChooserModule module) {
    return new DeviceChooserModule_ProvidesTempMainViewFactory(module);
  }

  /**
   * Same null-checked lookup as get, for callers that hold a module instead of a factory instance.
   */
  public static DeviceChooserContract.View proxyProvidesTempMainView(DeviceChooserModule instance) {
    return Preconditions.checkNotNull(instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
