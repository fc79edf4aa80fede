/*
 * Fills the dependency fields of a SettingsFragment: injectMembers takes one value from the
 * EventBus provider and one from the presenter provider and writes them into the fragment through
 * the static setters, which other callers can also use directly.
 */
package com.miderex.pictar.screens.settings;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SettingsContract.Presenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<SettingsContract.Presenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<SettingsContract.Presenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The base-class step runs first so inherited members are set before this class's own; the bus
    // provider is called again below, so the two writes get the same object only if that provider
    // returns a shared instance.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance,
      SettingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(SettingsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
