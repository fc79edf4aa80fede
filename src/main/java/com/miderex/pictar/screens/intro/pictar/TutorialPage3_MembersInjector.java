/*
 * Dagger injector for TutorialPage3: injectMembers takes one instance from each of three providers
 * and assigns them to the page's cameraActionsManager, prefs and physicalButtonsManager fields.
 * TutorialPage3's constructor runs this before subscribeToPage, which reads prefs and
 * physicalButtonsManager, so that call order must be kept. The static inject methods set single
 * fields, which is why those fields are package-visible or public rather than private.
 */
package com.miderex.pictar.screens.intro.pictar;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage3_MembersInjector implements MembersInjector<TutorialPage3> {
  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public TutorialPage3_MembersInjector(Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider, Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  public static MembersInjector<TutorialPage3> create(
      Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new TutorialPage3_MembersInjector(cameraActionsManagerProvider, prefsProvider, physicalButtonsManagerProvider);
  }

  @Override
  public void injectMembers(TutorialPage3 instance) {
    // Injection order is camera manager, prefs, then button manager; none of them reads another
    // here, so the order matters only if a provider has side effects.
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
  }

  public static void injectCameraActionsManager(TutorialPage3 instance,
      CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }

  public static void injectPrefs(TutorialPage3 instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(TutorialPage3 instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }
}
