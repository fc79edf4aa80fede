/*
 * Dagger members injector for the photo-taking tutorial step. It holds one provider per injected
 * field. injectMembers asks each provider for a value and writes it straight into the page's
 * fields, in the order camera actions, preferences, buttons manager. The static inject methods
 * assign the page's fields directly, two of which are package-visible, so this class sits in the
 * page's own package.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieTutorialPage5_MembersInjector implements MembersInjector<SelfieTutorialPage5> {
  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public SelfieTutorialPage5_MembersInjector(
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<SelfieTutorialPage5> create(
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new SelfieTutorialPage5_MembersInjector(
        cameraActionsManagerProvider, prefsProvider, physicalButtonsManagerProvider);
  }

  /**
   * Calls get on each provider for every injection, so whether pages share an instance depends on
   * the provider's scope.
   */
  @Override
  public void injectMembers(SelfieTutorialPage5 instance) {
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  /**
   * Static setters let a single field be injected without building this injector.
   */
  public static void injectCameraActionsManager(
      SelfieTutorialPage5 instance, CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }

  public static void injectPrefs(SelfieTutorialPage5 instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(
      SelfieTutorialPage5 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
