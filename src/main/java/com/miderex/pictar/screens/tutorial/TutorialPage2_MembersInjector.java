/*
 * Fills the two injected fields of a TutorialPage2 from Dagger providers: its physical-buttons
 * manager and its LocalData preferences. injectMembers takes one value from each provider in turn
 * and hands it to a static setter that writes the package-visible field directly, so the same
 * setters can also be called without a provider.
 */
package com.miderex.pictar.screens.tutorial;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage2_MembersInjector implements MembersInjector<TutorialPage2> {
  /**
   * Queried once per injectMembers call; whether get returns a new or a shared instance depends on
   * how the provider is scoped.
   */
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<LocalData> prefsProvider;

  public TutorialPage2_MembersInjector(Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider, Provider<LocalData> prefsProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TutorialPage2> create(Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider, Provider<LocalData> prefsProvider) {
    return new TutorialPage2_MembersInjector(physicalButtonsManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TutorialPage2 instance) {
    // The buttons manager is set before prefs; neither assignment depends on the other.
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPhysicalButtonsManager(TutorialPage2 instance, IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectPrefs(TutorialPage2 instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
