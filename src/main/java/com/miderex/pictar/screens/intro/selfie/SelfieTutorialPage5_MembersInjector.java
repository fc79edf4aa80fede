/*
 * Fills the three injected fields of SelfieTutorialPage5 from javax.inject Providers.
 * injectMembers asks each Provider for one instance, in the order camera actions, prefs, physical
 * buttons. It hands each instance to a static setter that assigns the field directly. The setters
 * are static, so each field can also be set on its own, and they compile only because the fields
 * are not private.
 */
package com.miderex.pictar.screens.intro.selfie;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieTutorialPage5_MembersInjector implements MembersInjector<SelfieTutorialPage5> {
  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public SelfieTutorialPage5_MembersInjector(
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  /**
   * Equivalent to the constructor; no Provider is asked for an instance until injectMembers runs.
   */
  public static MembersInjector<SelfieTutorialPage5> create(
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new SelfieTutorialPage5_MembersInjector(
        cameraActionsManagerProvider, prefsProvider, physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialPage5 instance) {
    // get() is called on every injection, so each Provider's scope decides whether pages share one
    // instance.
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectCameraActionsManager(
      SelfieTutorialPage5 instance, CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }

  public static void injectPrefs(SelfieTutorialPage5 instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(
      SelfieTutorialPage5 instance, IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
