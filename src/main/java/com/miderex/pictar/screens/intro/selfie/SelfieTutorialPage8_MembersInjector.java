/*
 * Fills SelfieTutorialPage8's single injected field, physicalButtonsManager, from a javax.inject
 * Provider. injectMembers takes one instance from the Provider on each call and passes it to the
 * static setter, which assigns the public field directly.
 */
package com.miderex.pictar.screens.intro.selfie;

import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieTutorialPage8_MembersInjector implements MembersInjector<SelfieTutorialPage8> {
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public SelfieTutorialPage8_MembersInjector(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  /**
   * Equivalent to the constructor; the Provider is asked for an instance only once injectMembers
   * runs.
   */
  public static MembersInjector<SelfieTutorialPage8> create(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new SelfieTutorialPage8_MembersInjector(physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialPage8 instance) {
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectPhysicalButtonsManager(
      SelfieTutorialPage8 instance, IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
