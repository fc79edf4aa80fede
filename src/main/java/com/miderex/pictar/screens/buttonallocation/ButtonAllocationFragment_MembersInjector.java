/*
 * Fills a ButtonAllocationFragment's inherited EventBus field and its presenter field. The
 * presenter is typed as the contract's UserActionsListener, so the provider passed in decides the
 * concrete object. One such provider is
 * ButtonAllocationModule_ProvidesButtonAllocationPresenterFactory, which yields that type.
 */
package com.miderex.pictar.screens.buttonallocation;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ButtonAllocationFragment_MembersInjector implements MembersInjector<ButtonAllocationFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ButtonAllocationContract.UserActionsListener> presenterProvider;

  public ButtonAllocationFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ButtonAllocationContract.UserActionsListener> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ButtonAllocationFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ButtonAllocationContract.UserActionsListener> presenterProvider) {
    return new ButtonAllocationFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ButtonAllocationFragment instance) {
    // The inherited field is set through the BasicFragment setter, then the presenter; each
    // provider is asked once per call.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the package-private presenter field directly, with no null check.
  public static void injectPresenter(ButtonAllocationFragment instance,
      ButtonAllocationContract.UserActionsListener presenter) {
    instance.presenter = presenter;
  }
}
