/*
 * Supplies a TutorialPage6 with its camera-actions and physical-buttons managers through Dagger:
 * injectMembers pulls one object from each stored provider and assigns it through the matching
 * static injector. The static methods write the page's fields directly, so either can also be
 * called alone to set one dependency.
 */
package com.miderex.pictar.screens.intro.pictar;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage6_MembersInjector implements MembersInjector<TutorialPage6> {
  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  /**
   * Both providers are kept unresolved, so resolution waits until injectMembers runs.
   */
  public TutorialPage6_MembersInjector(Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<TutorialPage6> create(
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new TutorialPage6_MembersInjector(cameraActionsManagerProvider, physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(TutorialPage6 instance) {
    // Sets the camera manager first, then the buttons manager, each taken from its provider at
    // this call.
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectCameraActionsManager(TutorialPage6 instance,
      CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }

  public static void injectPhysicalButtonsManager(TutorialPage6 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
