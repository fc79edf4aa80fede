/*
 * Fills LensTutorialActivity's four injected fields: event bus, local data, physical-buttons
 * manager and analytics wrapper. injectMembers pulls one value from each stored provider in a
 * fixed order and assigns it through a matching static helper. The helpers can also be called
 * individually to set a single field. The target fields are assigned directly, so they must stay
 * non-private and visible from this package.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LensTutorialActivity_MembersInjector implements MembersInjector<LensTutorialActivity> {
  /**
   * Each provider is queried on every injectMembers call, so whether instances are shared depends
   * on how the provider is scoped.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  public LensTutorialActivity_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  public static MembersInjector<LensTutorialActivity> create(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    return new LensTutorialActivity_MembersInjector(
        eventBusProvider, prefsProvider, physicalButtonsManagerProvider, mixpanelAPIProvider);
  }

  @Override
  public void injectMembers(LensTutorialActivity instance) {
    // The order is event bus, prefs, buttons manager, analytics. Any provider that throws leaves
    // later fields unset.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
  }

  public static void injectEventBus(LensTutorialActivity instance, EventBus eventBus) {
    // A plain field write. A null passed here is stored as is.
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
}
