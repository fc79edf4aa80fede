/*
 * Sets the four dependency fields of an existing TutorialRegistrationActivity: an EventBus,
 * LocalData prefs, an IPhysicalButtonsManager and a MixPanel. The providers are stored once,
 * through the constructor or create. Each injectMembers call pulls one value from every provider
 * and assigns it through the static helpers. Unlike the tutorial screen's injector, no
 * CameraActionsManager is supplied here.
 */
package com.miderex.pictar;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TutorialRegistrationActivity_MembersInjector implements MembersInjector<TutorialRegistrationActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  public TutorialRegistrationActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  public static MembersInjector<TutorialRegistrationActivity> create(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    return new TutorialRegistrationActivity_MembersInjector(
        eventBusProvider,
        prefsProvider,
        physicalButtonsManagerProvider,
        mixpanelAPIProvider);
  }

  @Override
  public void injectMembers(TutorialRegistrationActivity instance) {
    // Each provider is queried once per call. Calling this again on the same activity replaces all
    // four fields with whatever the providers return at that moment.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
  }

  public static void injectEventBus(TutorialRegistrationActivity instance,
      EventBus eventBus) {
    // This is a direct field write, which needs package-level access to the activity's field. A
    // null value is stored unchanged.
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(TutorialRegistrationActivity instance,
      LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(TutorialRegistrationActivity instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectMixpanelAPI(TutorialRegistrationActivity instance,
      MixPanel mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }
}
