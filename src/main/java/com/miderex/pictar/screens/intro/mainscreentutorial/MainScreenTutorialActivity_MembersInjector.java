/*
 * Fills four fields of a MainScreenTutorialActivity: the event bus, local preferences, the
 * physical buttons manager and the analytics wrapper. Each dependency comes from its own Provider,
 * fetched when injectMembers runs, and is written straight into the activity's field through one
 * static method per field.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainScreenTutorialActivity_MembersInjector implements MembersInjector<MainScreenTutorialActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  public MainScreenTutorialActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  /**
   * Wraps the four providers without calling them, so nothing is resolved until injectMembers.
   */
  public static MembersInjector<MainScreenTutorialActivity> create(
      Provider<EventBus> eventBusProvider, Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    return new MainScreenTutorialActivity_MembersInjector(eventBusProvider, prefsProvider, physicalButtonsManagerProvider, mixpanelAPIProvider);
  }

  /**
   * Calls get on each provider once per injection, in the order event bus, prefs, buttons manager,
   * analytics; the direct assignments below compile only because those activity fields are not
   * private.
   */
  @Override
  public void injectMembers(MainScreenTutorialActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
  }

  /**
   * The static setters let a caller that already holds a dependency assign it without going
   * through a Provider.
   */
  public static void injectEventBus(MainScreenTutorialActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(MainScreenTutorialActivity instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(MainScreenTutorialActivity instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectMixpanelAPI(MainScreenTutorialActivity instance, MixPanel mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }
}
