/*
 * Dagger injector for TutorialPage2: injectMembers takes one instance from each provider and
 * writes it straight into the page's physicalButtonsManager and prefs fields. The static inject
 * methods let each field be set on its own, which is why those fields cannot be private.
 * TutorialPage2's constructor runs this through the app component before inflating its layout.
 */
package com.miderex.pictar.screens.intro.pictar;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage2_MembersInjector implements MembersInjector<TutorialPage2> {
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<LocalData> prefsProvider;

  public TutorialPage2_MembersInjector(Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider, Provider<LocalData> prefsProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TutorialPage2> create(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider, Provider<LocalData> prefsProvider) {
    return new TutorialPage2_MembersInjector(physicalButtonsManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TutorialPage2 instance) {
    // Each provider's get() is called once per injection, so whether the page shares an instance
    // with other objects depends on the provider's scope.
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPhysicalButtonsManager(TutorialPage2 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectPrefs(TutorialPage2 instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
