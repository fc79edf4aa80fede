/*
 * Dagger factory that yields the device chooser presenter. It asks presenterProvider for a
 * DeviceChooserPresenter and passes it through the module's provideTempMainPresenter method. Each
 * get call fetches anew from presenterProvider, so whether callers share one presenter depends on
 * that provider.
 */
package com.miderex.pictar.screens.chooser.device.injection;

import com.miderex.pictar.screens.chooser.device.DeviceChooserContract;
import com.miderex.pictar.screens.chooser.device.DeviceChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceChooserModule_ProvideTempMainPresenterFactory implements Factory<DeviceChooserContract.Presenter> {
  private final DeviceChooserModule module;

  private final Provider<DeviceChooserPresenter> presenterProvider;

  public DeviceChooserModule_ProvideTempMainPresenterFactory(
      DeviceChooserModule module,
      Provider<DeviceChooserPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceChooserContract.Presenter get() {
    // A null result from the module fails here with a NullPointerException carrying this message,
    // so null is never handed to the object being injected.
    return Preconditions.checkNotNull(module.provideTempMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceChooserModule_ProvideTempMainPresenterFactory create(DeviceChooserModule module, Provider<DeviceChooserPresenter> presenterProvider) {
    return new DeviceChooserModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Static path that skips the Provider and calls the module directly with a presenter already
   * built, under the same null check as get.
   */
  public static DeviceChooserContract.Presenter proxyProvideTempMainPresenter(DeviceChooserModule instance, DeviceChooserPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideTempMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
