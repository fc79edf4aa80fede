/*
 * Dagger members injector for the mode-wheel tutorial step. It holds one provider for the physical
 * buttons manager, and injectMembers fetches a value from it and assigns it to the page's public
 * field. The static setter does the same assignment without an injector instance.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieTutorialPage8_MembersInjector implements MembersInjector<SelfieTutorialPage8> {
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public SelfieTutorialPage8_MembersInjector(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<SelfieTutorialPage8> create(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new SelfieTutorialPage8_MembersInjector(physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialPage8 instance) {
    // Requests a value from the provider on every injection.
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectPhysicalButtonsManager(
      SelfieTutorialPage8 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
