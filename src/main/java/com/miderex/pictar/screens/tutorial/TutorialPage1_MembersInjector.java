/*
 * Dagger members injector for TutorialPage1 that takes a physical buttons manager and LocalData
 * from providers and writes them into the page's fields. injectMembers sets the manager first and
 * prefs second, calling get() on each provider for every injection. The page calls the component's
 * inject before it inflates, so both fields are set before getNextPageSignalRx can run.
 */
package com.miderex.pictar.screens.tutorial;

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

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<TutorialPage1> create(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<LocalData> prefsProvider) {
    return new TutorialPage1_MembersInjector(physicalButtonsManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TutorialPage1 instance) {
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPhysicalButtonsManager(TutorialPage1 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    // A direct write works because the fields are visible within this package.
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectPrefs(TutorialPage1 instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
