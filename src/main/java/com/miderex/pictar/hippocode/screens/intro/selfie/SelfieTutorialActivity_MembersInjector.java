/*
 * Fills the injectable fields of a SelfieTutorialActivity: the event bus, the LocalData
 * preferences, the physical-buttons manager and the MixPanel wrapper. injectMembers takes one
 * value from each provider in a fixed order and hands it to a static setter that writes the field
 * directly. The fields must therefore stay non-private and reachable from this package. The static
 * setters can also be called alone to set a single field.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelfieTutorialActivity_MembersInjector implements MembersInjector<SelfieTutorialActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  public SelfieTutorialActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider, Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  public static MembersInjector<SelfieTutorialActivity> create(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider, Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    return new SelfieTutorialActivity_MembersInjector(eventBusProvider, prefsProvider, physicalButtonsManagerProvider,
        mixpanelAPIProvider);
  }

  @Override
  public void injectMembers(SelfieTutorialActivity instance) {
    // Each injectMembers call asks all four providers again, so injecting the same activity twice
    // overwrites every field.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
  }

  public static void injectEventBus(SelfieTutorialActivity instance, EventBus eventBus) {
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
}
