/*
 * Supplies a TutorialPage5 with its physical-buttons manager through Dagger: injectMembers takes
 * one manager from the stored provider on each call and passes it to the static injector, which
 * writes the page's field directly.
 */
package com.miderex.pictar.screens.intro.pictar;

import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage5_MembersInjector implements MembersInjector<TutorialPage5> {
  /**
   * The provider is kept rather than a resolved manager, so each injectMembers call asks it anew.
   */
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public TutorialPage5_MembersInjector(Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<TutorialPage5> create(Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new TutorialPage5_MembersInjector(physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(TutorialPage5 instance) {
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectPhysicalButtonsManager(TutorialPage5 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
