/*
 * Fills the five dependency fields of a SelfieTutorialActivity from Dagger providers. The
 * constructor or create keeps one Provider per field. injectMembers then calls get on each
 * provider in a fixed order and passes the value to a matching static setter, which writes the
 * field directly. Each static setter can also be called on its own to set a single field.
 */
package com.miderex.pictar.screens.intro.selfie;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelfieTutorialActivity_MembersInjector
    implements MembersInjector<SelfieTutorialActivity> {
  /**
   * Each provider is final and is stored once by the constructor. A new get call is made on every
   * injectMembers call, so the provider decides whether the activity receives a shared instance or
   * a new one.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  public SelfieTutorialActivity_MembersInjector(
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

  /**
   * Static factory with the same effect as the constructor. It returns the injector typed as the
   * Dagger MembersInjector interface.
   */
  public static MembersInjector<SelfieTutorialActivity> create(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    return new SelfieTutorialActivity_MembersInjector(
        eventBusProvider,
        prefsProvider,
        physicalButtonsManagerProvider,
        mixpanelAPIProvider,
        cameraActionsManagerProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialActivity instance) {
    // Values are fetched here, at injection time, not when the injector is built. The fields are
    // assigned in this order: event bus, prefs, physical buttons, analytics, camera actions.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
  }

  public static void injectEventBus(SelfieTutorialActivity instance, EventBus eventBus) {
    // Writes the field with no null check, so the field must not be private for this class in the
    // same package to reach it.
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(SelfieTutorialActivity instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(SelfieTutorialActivity instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectMixpanelAPI(SelfieTutorialActivity instance, MixPanel mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }

  public static void injectCameraActionsManager(SelfieTutorialActivity instance,
      CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }
}
