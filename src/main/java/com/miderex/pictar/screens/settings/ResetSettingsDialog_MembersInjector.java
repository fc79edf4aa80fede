/*
 * Dagger members injector for ResetSettingsDialog. It holds a provider of the EventBus, and on
 * injectMembers it fetches an instance and assigns it straight to the dialog's eventBus field. The
 * static injectEventBus does the same assignment without needing an injector instance.
 */
package com.miderex.pictar.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ResetSettingsDialog_MembersInjector implements MembersInjector<ResetSettingsDialog> {
  private final Provider<EventBus> eventBusProvider;

  public ResetSettingsDialog_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ResetSettingsDialog> create(Provider<EventBus> eventBusProvider) {
    return new ResetSettingsDialog_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ResetSettingsDialog instance) {
    // The provider is queried on each call, so whether the same bus comes back depends on how it
    // is bound.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ResetSettingsDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
