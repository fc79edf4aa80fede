/*
 * Sets SelfieTutorialPage4's physicalButtonsManager from a provider, either through injectMembers
 * or through the static setter, which writes the non-private field directly.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieTutorialPage4_MembersInjector implements MembersInjector<SelfieTutorialPage4> {
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public SelfieTutorialPage4_MembersInjector(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<SelfieTutorialPage4> create(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new SelfieTutorialPage4_MembersInjector(physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialPage4 instance) {
    // The provider is asked again on every call, so injecting the same page twice replaces its
    // manager.
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectPhysicalButtonsManager(SelfieTutorialPage4 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
