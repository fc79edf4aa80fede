/*
 * Fills a FlashSliderFragment's injected fields, setting the event bus through the BasicFragment
 * injector and the presenter directly. injectMembers takes one value from each Provider per call,
 * event bus first.
 */
package com.miderex.pictar.screens.flashslide;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FlashSliderFragment_MembersInjector implements MembersInjector<FlashSliderFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<FlashSliderContract.UserActionsListener> presenterProvider;

  public FlashSliderFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<FlashSliderContract.UserActionsListener> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlashSliderFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<FlashSliderContract.UserActionsListener> presenterProvider) {
    return new FlashSliderFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FlashSliderFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FlashSliderFragment instance, FlashSliderContract.UserActionsListener presenter) {
    // Writes the field directly, so presenter must stay visible to this package and cannot be
    // private.
    instance.presenter = presenter;
  }
}
