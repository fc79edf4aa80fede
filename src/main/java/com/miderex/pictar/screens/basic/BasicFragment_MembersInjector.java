/*
 * Sets a BasicFragment's EventBus field from a provider. Subclass injectors call the static
 * injectEventBus directly, so the base field is filled without a separate injector for the base
 * class.
 */
package com.miderex.pictar.screens.basic;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BasicFragment_MembersInjector implements MembersInjector<BasicFragment> {
  private final Provider<EventBus> eventBusProvider;

  public BasicFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BasicFragment> create(Provider<EventBus> eventBusProvider) {
    return new BasicFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(BasicFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  // Writes the field with no null check, and must share BasicFragment's package to reach it.
  public static void injectEventBus(BasicFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
