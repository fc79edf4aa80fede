/*
 * Fills the dependency fields of an existing TutorialActivity from five Dagger providers: an
 * EventBus, LocalData prefs, an IPhysicalButtonsManager, a MixPanel and a CameraActionsManager.
 * The providers are captured once, through the constructor or the static create method. Each
 * injectMembers call asks every provider for a value and writes it straight into the activity's
 * field through the matching static inject helper. Only fields are set, so the activity must
 * already be constructed. Each helper can also be called on its own to set a single field.
 */
package com.miderex.pictar;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  public TutorialActivity_MembersInjector(Provider<EventBus> eventBusProvider,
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

  public static MembersInjector<TutorialActivity> create(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    return new TutorialActivity_MembersInjector(
        eventBusProvider,
        prefsProvider,
        physicalButtonsManagerProvider,
        mixpanelAPIProvider,
        cameraActionsManagerProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // get() is called on each provider at injection time, so whether the field receives a new or a
    // shared object depends on how that provider is bound. A second injectMembers call on the same
    // activity overwrites all five fields.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
  }

  public static void injectEventBus(TutorialActivity instance, EventBus eventBus) {
    // The field is written directly, so it must stay visible at package level. A null argument is
    // stored as is.
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(TutorialActivity instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(TutorialActivity instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectMixpanelAPI(TutorialActivity instance,
      MixPanel mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }

  public static void injectCameraActionsManager(TutorialActivity instance,
      CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }
}
