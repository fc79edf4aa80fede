/*
 * Fills a SplashScreenFragment's EventBus fields from a provider. injectMembers first sets the
 * field that BasicFragment declares, through BasicFragment's injector, and then the fragment's own
 * eventBus field, calling get() separately for each.
 */
package com.miderex.pictar.screens.splash;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
  private final Provider<EventBus> eventBusProvider;

  public SplashScreenFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SplashScreenFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new SplashScreenFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SplashScreenFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Assigns the given EventBus straight to the fragment's own field without asking a provider.
   */
  public static void injectEventBus(SplashScreenFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
