/*
 * Fills an ActivationScreenFragment's injected fields from Dagger providers: first the base
 * class's event bus through BasicFragment_MembersInjector, then the presenter and this class's own
 * eventBus field. create and the constructor only store the providers, and nothing is fetched
 * until injectMembers runs.
 */
package com.miderex.pictar.screens.chooser.activationscreen;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ActivationScreenFragment_MembersInjector implements MembersInjector<ActivationScreenFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivationScreenContract.Presenter> presenterProvider;

  public ActivationScreenFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<ActivationScreenContract.Presenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivationScreenFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ActivationScreenContract.Presenter> presenterProvider) {
    return new ActivationScreenFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivationScreenFragment instance) {
    // Each get() asks the provider again, so the two event bus assignments receive whatever
    // instance the provider's scope yields.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The static setters assign fields directly, so callers can inject a single field without
   * providers.
   */
  public static void injectPresenter(
      ActivationScreenFragment instance, ActivationScreenContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(ActivationScreenFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
