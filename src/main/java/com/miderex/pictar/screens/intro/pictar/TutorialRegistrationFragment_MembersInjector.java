/*
 * Fills the injectable fields of a TutorialRegistrationFragment from two providers. injectMembers
 * first hands the EventBus to BasicFragment_MembersInjector.injectEventBus, then sets the
 * LocalData field through injectPrefs. Each injectMembers call asks both providers for a value.
 * Whether the fragment gets a shared or a fresh instance is therefore decided by the providers
 * passed to the constructor or to create.
 */
package com.miderex.pictar.screens.intro.pictar;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TutorialRegistrationFragment_MembersInjector
    implements MembersInjector<TutorialRegistrationFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  public TutorialRegistrationFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<LocalData> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TutorialRegistrationFragment> create(
      Provider<EventBus> eventBusProvider, Provider<LocalData> prefsProvider) {
    return new TutorialRegistrationFragment_MembersInjector(eventBusProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TutorialRegistrationFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(TutorialRegistrationFragment instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
