/*
 * Fills the injected fields of a MainScreenFragment from two providers, one for the EventBus and
 * one for the presenter. injectMembers first sets the event bus through the BasicFragment
 * injector, then the presenter, then this fragment's own eventBus field. The static inject methods
 * make the same assignments without an injector instance, and create builds the injector from the
 * two providers.
 */
package com.miderex.pictar.screens.mainscreen;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainScreenFragment_MembersInjector implements MembersInjector<MainScreenFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MainScreenContract.UserActionsListener> presenterProvider;

  public MainScreenFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<MainScreenContract.UserActionsListener> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainScreenFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<MainScreenContract.UserActionsListener> presenterProvider) {
    return new MainScreenFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainScreenFragment instance) {
    // eventBusProvider.get() is called once here and again below, so whether both fields get the
    // same EventBus depends on the provider's scope.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(MainScreenFragment instance,
      MainScreenContract.UserActionsListener presenter) {
    // Assigns the field directly, so presenter must not be private and must be visible from this
    // package.
    instance.presenter = presenter;
  }

  public static void injectEventBus(MainScreenFragment instance, EventBus eventBus) {
    // Writes the field directly as well; injectMembers calls this after the base-type injection.
    instance.eventBus = eventBus;
  }
}
