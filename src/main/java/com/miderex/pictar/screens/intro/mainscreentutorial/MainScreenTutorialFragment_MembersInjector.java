/*
 * Fills the tutorial fragment's two dependencies: the event bus goes through
 * BasicFragment_MembersInjector into the inherited field, and LocalData is written directly into
 * prefs.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainScreenTutorialFragment_MembersInjector implements MembersInjector<MainScreenTutorialFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  public MainScreenTutorialFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MainScreenTutorialFragment> create(
      Provider<EventBus> eventBusProvider, Provider<LocalData> prefsProvider) {
    return new MainScreenTutorialFragment_MembersInjector(eventBusProvider, prefsProvider);
  }

  @Override
  public void injectMembers(MainScreenTutorialFragment instance) {
    // Each provider is asked once per call; the event bus uses the parent's setter because that
    // field is not declared on this fragment.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Direct assignment works because prefs has package access in the fragment.
   */
  public static void injectPrefs(MainScreenTutorialFragment instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
