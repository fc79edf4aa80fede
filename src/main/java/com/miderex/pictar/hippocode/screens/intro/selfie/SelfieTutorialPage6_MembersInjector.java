/*
 * Dagger members injector for the tutorial step at page index 5. It keeps one provider for the
 * buttons manager and one for camera actions. injectMembers pulls a value from each and assigns it
 * to the page's fields, buttons manager first. The static setters write those fields directly and
 * can be used one at a time.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieTutorialPage6_MembersInjector implements MembersInjector<SelfieTutorialPage6> {
  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  /**
   * The constructor only stores providers; no values are requested until injection.
   */
  public SelfieTutorialPage6_MembersInjector(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
  }

  public static MembersInjector<SelfieTutorialPage6> create(
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    return new SelfieTutorialPage6_MembersInjector(
        physicalButtonsManagerProvider, cameraActionsManagerProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialPage6 instance) {
    // A fresh get on each provider per injection; sharing across pages depends on how each
    // provider is scoped.
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
  }

  public static void injectPhysicalButtonsManager(
      SelfieTutorialPage6 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectCameraActionsManager(
      SelfieTutorialPage6 instance,
      CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }
}
