/*
 * Dagger injector that fills DeviceChooserFragment's presenter and eventBus fields directly from
 * providers. injectMembers sets the base class field through BasicFragment_MembersInjector first,
 * then the presenter, then this class's own eventBus field.
 */
package com.miderex.pictar.screens.chooser.device;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DeviceChooserFragment_MembersInjector
    implements MembersInjector<DeviceChooserFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeviceChooserContract.Presenter> presenterProvider;

  public DeviceChooserFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<DeviceChooserContract.Presenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceChooserFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<DeviceChooserContract.Presenter> presenterProvider) {
    return new DeviceChooserFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeviceChooserFragment instance) {
    // The base class and this subclass each declare an eventBus field, so both are set. The
    // provider is asked once for each, so they may get distinct instances if the binding is not
    // scoped.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Direct field writes need the fields to be non-private, which is why the fragment declares them
   * package-visible.
   */
  public static void injectPresenter(
      DeviceChooserFragment instance, DeviceChooserContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(DeviceChooserFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
