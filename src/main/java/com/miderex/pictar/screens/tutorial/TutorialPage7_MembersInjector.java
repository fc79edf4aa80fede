/*
 * Sets the single @Inject field of TutorialPage7. injectMembers takes an instance from the
 * provider and passes it to a static setter that writes the field directly, which relies on
 * sharing the page's package.
 */
package com.miderex.pictar.screens.tutorial;

import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage7_MembersInjector implements MembersInjector<TutorialPage7> {
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public TutorialPage7_MembersInjector(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<TutorialPage7> create(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new TutorialPage7_MembersInjector(physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(TutorialPage7 instance) {
    // The provider is queried again on every injection.
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

    public static void injectPhysicalButtonsManager(TutorialPage7 instance, IPhysicalButtonsManager physicalButtonsManager) {
        instance.physicalButtonsManager = physicalButtonsManager;
    }
}
