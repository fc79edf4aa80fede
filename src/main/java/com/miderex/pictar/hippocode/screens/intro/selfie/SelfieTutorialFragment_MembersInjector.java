/*
 * Injects a SelfieTutorialFragment: the inherited event bus is set through
 * BasicFragment_MembersInjector, then prefs through this class's own setter.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelfieTutorialFragment_MembersInjector implements MembersInjector<SelfieTutorialFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  public SelfieTutorialFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SelfieTutorialFragment> create(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    return new SelfieTutorialFragment_MembersInjector(eventBusProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialFragment instance) {
    // The base-class field is set first and prefs second; both are used by the adapter callbacks
    // built in initViewPager.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SelfieTutorialFragment instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
