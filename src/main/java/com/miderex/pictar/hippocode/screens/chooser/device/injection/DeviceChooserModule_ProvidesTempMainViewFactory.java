/*
 * Wraps DeviceChooserModule.providesTempMainView as a Factory, so the View the module was built
 * with can be handed out on request, failing fast on null.
 */
package com.miderex.pictar.hippoCode.screens.chooser.device.injection;

import com.miderex.pictar.hippoCode.screens.chooser.device.DeviceChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceChooserModule_ProvidesTempMainViewFactory
    implements Factory<DeviceChooserContract.View> {
  private final DeviceChooserModule module;

  public DeviceChooserModule_ProvidesTempMainViewFactory(DeviceChooserModule module) {
    this.module = module;
  }

  @Override
  public DeviceChooserContract.View get() {
    // Throws NullPointerException if the module was constructed with a null View, because the
    // provide method is not marked nullable.
    return Preconditions.checkNotNull(
            module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceChooserModule_ProvidesTempMainViewFactory create(
      DeviceChooserModule module) {
    return new DeviceChooserModule_ProvidesTempMainViewFactory(module);
  }

  /** Proxies {@link DeviceChooserModule#providesTempMainView()}. */
  public static DeviceChooserContract.View proxyProvidesTempMainView(
      DeviceChooserModule instance) {
    // Static form of get for a caller holding the module directly.
    return Preconditions.checkNotNull(
            instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
