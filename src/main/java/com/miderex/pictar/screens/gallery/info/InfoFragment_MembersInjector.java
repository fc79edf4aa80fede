/*
 * Fills InfoFragment's injected fields. injectMembers first sets the event bus through
 * BasicFragment's injector, then the presenter, taking a fresh value from each Provider on every
 * call.
 */
package com.miderex.pictar.screens.gallery.info;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InfoContract.UserActionsListener> presenterProvider;

  public InfoFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InfoContract.UserActionsListener> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only stores the two providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<InfoFragment> create(Provider<EventBus> eventBusProvider,
      Provider<InfoContract.UserActionsListener> presenterProvider) {
    return new InfoFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class shares InfoFragment's
   * package.
   */
  public static void injectPresenter(InfoFragment instance, InfoContract.UserActionsListener presenter) {
    instance.presenter = presenter;
  }
}
