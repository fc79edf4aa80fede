/*
 * Sets the prefs and physical buttons manager fields of a SelfieTutorialPage4 from two Dagger
 * providers. The constructor and create keep the providers. injectMembers calls get on each
 * provider once and passes the results to the static setters. Those setters write the fields
 * directly and can also be used alone.
 */
package com.miderex.pictar.screens.intro.selfie;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieTutorialPage4_MembersInjector
    implements MembersInjector<SelfieTutorialPage4> {
  /**
   * Both providers are final and are assigned once by the constructor.
   */
  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public SelfieTutorialPage4_MembersInjector(
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<SelfieTutorialPage4> create(
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new SelfieTutorialPage4_MembersInjector(prefsProvider, physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialPage4 instance) {
    // Prefs is set before the buttons manager. Neither setter reads the other field, so the order
    // has no effect on the result.
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectPrefs(SelfieTutorialPage4 instance, LocalData prefs) {
    // Writes the field directly, so prefs must not be private in SelfieTutorialPage4.
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(SelfieTutorialPage4 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
