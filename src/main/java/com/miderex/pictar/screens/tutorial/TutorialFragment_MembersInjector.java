/*
 * Dagger members injector that fills a TutorialFragment's event bus and preferences fields from
 * providers. Each injection calls get() on both providers, so each provider's scope decides
 * whether instances are shared.
 */
package com.miderex.pictar.screens.tutorial;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  public TutorialFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TutorialFragment> create(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    return new TutorialFragment_MembersInjector(eventBusProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // The event bus field belongs to BasicFragment, so that class's injector sets it; prefs
    // follows.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(TutorialFragment instance, LocalData prefs) {
    // A direct field write works because prefs is package-private and this class is in the same
    // package.
    instance.prefs = prefs;
  }
}
