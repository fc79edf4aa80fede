/*
 * Sets the two dependencies of a SelfieTutorialFragment. The event bus goes through
 * BasicFragment_MembersInjector's setter, because that field belongs to the base fragment. Prefs
 * goes through this class's own setter. injectMembers calls get on each provider once per
 * injection, event bus first.
 */
package com.miderex.pictar.screens.intro.selfie;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelfieTutorialFragment_MembersInjector
    implements MembersInjector<SelfieTutorialFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  public SelfieTutorialFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<LocalData> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SelfieTutorialFragment> create(
      Provider<EventBus> eventBusProvider, Provider<LocalData> prefsProvider) {
    return new SelfieTutorialFragment_MembersInjector(eventBusProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SelfieTutorialFragment instance, LocalData prefs) {
    // Writes the field directly, so prefs must stay non-private in SelfieTutorialFragment.
    instance.prefs = prefs;
  }
}
