/*
 * Sets the two @Inject fields of TutorialPage6 from providers. injectMembers asks each provider
 * for an instance and hands it to a static setter that writes the field directly, which works
 * because the fields are not private and this class shares the page's package.
 */
package com.miderex.pictar.screens.tutorial;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage6_MembersInjector implements MembersInjector<TutorialPage6> {
  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public TutorialPage6_MembersInjector(
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<TutorialPage6> create(
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new TutorialPage6_MembersInjector(
        cameraActionsManagerProvider, physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(TutorialPage6 instance) {
    // Each call queries both providers again, camera manager first, then the buttons manager;
    // whether that yields new objects depends on how the providers are bound.
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

    public static void injectCameraActionsManager(TutorialPage6 instance, CameraActionsManager cameraActionsManager) {
        instance.cameraActionsManager = cameraActionsManager;
    }

    public static void injectPhysicalButtonsManager(TutorialPage6 instance, IPhysicalButtonsManager physicalButtonsManager) {
        instance.physicalButtonsManager = physicalButtonsManager;
    }
}
