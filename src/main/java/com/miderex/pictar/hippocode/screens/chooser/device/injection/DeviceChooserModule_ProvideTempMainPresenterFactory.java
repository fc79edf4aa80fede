/*
 * Produces the device chooser Presenter by asking the presenter provider for a
 * DeviceChooserPresenter, passing it through the module's provide method, and rejecting a null
 * result. The instance form, get, serves providers built with create; the static proxy does the
 * same work for callers that already hold a module and a presenter.
 */
package com.miderex.pictar.hippoCode.screens.chooser.device.injection;

import com.miderex.pictar.hippoCode.screens.chooser.device.DeviceChooserContract;
import com.miderex.pictar.hippoCode.screens.chooser.device.DeviceChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceChooserModule_ProvideTempMainPresenterFactory
    implements Factory<DeviceChooserContract.Presenter> {
  private final DeviceChooserModule module;

  private final Provider<DeviceChooserPresenter> presenterProvider;

  public DeviceChooserModule_ProvideTempMainPresenterFactory(
      DeviceChooserModule module, Provider<DeviceChooserPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceChooserContract.Presenter get() {
    // Each get fetches a value from presenterProvider again, so whether callers share one
    // presenter depends on how that provider is scoped; checkNotNull throws NullPointerException
    // with this message if the module returns null.
    return Preconditions.checkNotNull(
            module.provideTempMainPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceChooserModule_ProvideTempMainPresenterFactory create(
      DeviceChooserModule module, Provider<DeviceChooserPresenter> presenterProvider) {
    return new DeviceChooserModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link DeviceChooserModule#provideTempMainPresenter(DeviceChooserPresenter)}. */
  public static DeviceChooserContract.Presenter proxyProvideTempMainPresenter(
      DeviceChooserModule instance, DeviceChooserPresenter presenter) {
    // Same null check as get, applied to a presenter passed in directly instead of one taken from
    // a provider.
    return Preconditions.checkNotNull(
            instance.provideTempMainPresenter(presenter),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
