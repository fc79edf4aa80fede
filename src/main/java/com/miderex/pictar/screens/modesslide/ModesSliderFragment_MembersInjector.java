/*
 * Fills a ModesSliderFragment's injected fields: the event bus through BasicFragment's injector,
 * then the presenter directly. Each injectMembers call asks both providers for an instance, so any
 * scoping comes from the providers. injectPresenter writes the package-visible field, which is why
 * this class shares the fragment's package.
 */
package com.miderex.pictar.screens.modesslide;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ModesSliderFragment_MembersInjector implements MembersInjector<ModesSliderFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ModesSliderContract.UserActionsListener> presenterProvider;

  public ModesSliderFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ModesSliderContract.UserActionsListener> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModesSliderFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ModesSliderContract.UserActionsListener> presenterProvider) {
    return new ModesSliderFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ModesSliderFragment instance) {
    // The base-class field is set first, then the subclass field.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ModesSliderFragment instance, ModesSliderContract.UserActionsListener presenter) {
    instance.presenter = presenter;
  }
}
