/*
 * Dagger members injector for TutorialPage4 that sets two fields from providers: the camera
 * actions manager and the physical-buttons manager. injectMembers takes one value from each
 * provider and passes it to a static setter that assigns the field directly; the setters can also
 * be used alone. The page subscribes to the buttons manager right after its inject call, so that
 * field must already be set.
 */
package com.miderex.pictar.screens.tutorial;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage4_MembersInjector implements MembersInjector<TutorialPage4> {
  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public TutorialPage4_MembersInjector(Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<TutorialPage4> create(Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new TutorialPage4_MembersInjector(cameraActionsManagerProvider, physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(TutorialPage4 instance) {
    // The camera manager is assigned before the buttons manager; the two assignments are
    // independent.
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectCameraActionsManager(TutorialPage4 instance, CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }

  public static void injectPhysicalButtonsManager(TutorialPage4 instance, IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
