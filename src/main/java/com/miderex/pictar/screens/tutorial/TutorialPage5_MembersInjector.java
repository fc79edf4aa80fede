/*
 * Dagger members injector for TutorialPage5 that sets its one injected field, the physical-buttons
 * manager, from a provider. injectMembers takes a single value and assigns it through the static
 * setter, which can also be called by itself.
 */
package com.miderex.pictar.screens.tutorial;

import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage5_MembersInjector implements MembersInjector<TutorialPage5> {
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public TutorialPage5_MembersInjector(Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<TutorialPage5> create(Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new TutorialPage5_MembersInjector(physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(TutorialPage5 instance) {
    // The provider is queried once per call; the page builds its button subscription from this
    // field right after injection.
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectPhysicalButtonsManager(TutorialPage5 instance, IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
