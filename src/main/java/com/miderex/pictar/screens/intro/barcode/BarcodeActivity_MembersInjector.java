/*
 * Fills the four injected fields of a BarcodeActivity from the providers passed in at
 * construction. Each injectMembers call asks every provider for a value, in the order event bus,
 * local data, physical buttons manager, analytics. Each value goes to a static setter that writes
 * the activity's package-visible field directly. Because the setters are static and need no
 * injector instance, other code can reuse one of them to set a single field.
 */
package com.miderex.pictar.screens.intro.barcode;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  public BarcodeActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  /**
   * Static factory that matches the constructor, so callers get the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<BarcodeActivity> create(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {
    return new BarcodeActivity_MembersInjector(eventBusProvider, prefsProvider, physicalButtonsManagerProvider, mixpanelAPIProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    // A null instance fails with a NullPointerException on the first field write; nothing here
    // checks for it.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
  }

  public static void injectEventBus(BarcodeActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(BarcodeActivity instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(BarcodeActivity instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectMixpanelAPI(BarcodeActivity instance, MixPanel mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }
}
