/*
 * Dagger members injector for TutorialPage1. injectMembers takes a buttons manager and a LocalData
 * from their providers and writes them into the page's fields, buttons manager first. The static
 * helpers perform the same writes for callers that already hold the values. Both fields must be
 * set before getNextPageSignalRx or isShutterPressed run.
 */
package com.miderex.pictar.screens.intro.pictar;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage1_MembersInjector implements MembersInjector<TutorialPage1> {
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<LocalData> prefsProvider;

  public TutorialPage1_MembersInjector(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<LocalData> prefsProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TutorialPage1> create(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<LocalData> prefsProvider) {
    return new TutorialPage1_MembersInjector(physicalButtonsManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TutorialPage1 instance) {
    // Both values come from the providers on every call, so whether they are shared is decided by
    // the providers' scoping.
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPhysicalButtonsManager(TutorialPage1 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectPrefs(TutorialPage1 instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
