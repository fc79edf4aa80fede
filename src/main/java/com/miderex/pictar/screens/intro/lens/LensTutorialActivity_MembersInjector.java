/*
 * Dagger members injector that fills five fields of LensTutorialActivity. injectMembers asks each
 * stored provider for a value and hands it to a static inject method, which assigns it straight to
 * the activity's field. Because the assignment is direct, those fields must be visible from this
 * package. The providers are resolved on every injectMembers call, so whether two activities share
 * an object depends on how each provider is scoped.
 */
package com.miderex.pictar.screens.intro.lens;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LensTutorialActivity_MembersInjector implements MembersInjector<LensTutorialActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  /**
   * Only stores the providers; none of them is asked for a value until injectMembers runs.
   */
  public LensTutorialActivity_MembersInjector(Provider<EventBus> eventBusProvider,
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
   * Equivalent to calling the constructor, offered as a static entry point.
   */
  public static MembersInjector<LensTutorialActivity> create(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    return new LensTutorialActivity_MembersInjector(eventBusProvider, prefsProvider, physicalButtonsManagerProvider, mixpanelAPIProvider, cameraActionsManagerProvider);
  }

  @Override
  public void injectMembers(LensTutorialActivity instance) {
    // Values are fetched and assigned in this order: event bus, prefs, physical buttons manager,
    // Mixpanel, camera actions manager.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
  }

  /**
   * Each static setter assigns a single field and needs no provider, so a caller can set one
   * dependency by itself.
   */
  public static void injectEventBus(LensTutorialActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(LensTutorialActivity instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(LensTutorialActivity instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectMixpanelAPI(LensTutorialActivity instance, MixPanel mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }

  public static void injectCameraActionsManager(LensTutorialActivity instance,
      CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }
}
