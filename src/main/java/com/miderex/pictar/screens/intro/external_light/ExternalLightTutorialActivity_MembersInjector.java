/*
 * Fills the five injected fields of an ExternalLightTutorialActivity: event bus, local data,
 * physical buttons manager, MixPanel and camera actions manager. injectMembers takes one value
 * from each provider and writes it through the matching static setter, always in the same order.
 * The static setters let callers inject a single field with a value they already have.
 */
package com.miderex.pictar.screens.intro.external_light;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExternalLightTutorialActivity_MembersInjector implements MembersInjector<ExternalLightTutorialActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  /**
   * Providers are kept rather than resolved here, so each injection asks them again. A scoped
   * provider may still return the same instance every time.
   */
  public ExternalLightTutorialActivity_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
  }

  public static MembersInjector<ExternalLightTutorialActivity> create(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    return new ExternalLightTutorialActivity_MembersInjector(eventBusProvider, prefsProvider, physicalButtonsManagerProvider, mixpanelAPIProvider, cameraActionsManagerProvider);
  }

  @Override
  public void injectMembers(ExternalLightTutorialActivity instance) {
    // Order follows the constructor's parameters. No setter reads another field, so changing the
    // order does not change the result.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
  }

  /**
   * Each setter assigns the field directly, so every target field must be accessible from this
   * package.
   */
  public static void injectEventBus(ExternalLightTutorialActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(ExternalLightTutorialActivity instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  /**
   * Stores the manager under its interface type, so the activity depends only on
   * IPhysicalButtonsManager.
   */
  public static void injectPhysicalButtonsManager(ExternalLightTutorialActivity instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectMixpanelAPI(ExternalLightTutorialActivity instance,
      MixPanel mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }

  /**
   * Last field written by injectMembers, so its provider is consulted after all the others.
   */
  public static void injectCameraActionsManager(ExternalLightTutorialActivity instance,
      CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }
}
