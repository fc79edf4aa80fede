/*
 * Creates a DeviceChooserPresenter from a View provider and a LocalData provider, asking each for
 * a value on every get.
 */
package com.miderex.pictar.screens.chooser.device;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceChooserPresenter_Factory implements Factory<DeviceChooserPresenter> {
  private final Provider<DeviceChooserContract.View> viewProvider;

  private final Provider<LocalData> prefsProvider;

  public DeviceChooserPresenter_Factory(
      Provider<DeviceChooserContract.View> viewProvider, Provider<LocalData> prefsProvider) {
    this.viewProvider = viewProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DeviceChooserPresenter get() {
    // Each call constructs a separate presenter, and create is a static shortcut for this
    // constructor.
    return new DeviceChooserPresenter(viewProvider.get(), prefsProvider.get());
  }

  public static DeviceChooserPresenter_Factory create(
      Provider<DeviceChooserContract.View> viewProvider, Provider<LocalData> prefsProvider) {
    return new DeviceChooserPresenter_Factory(viewProvider, prefsProvider);
  }
}
