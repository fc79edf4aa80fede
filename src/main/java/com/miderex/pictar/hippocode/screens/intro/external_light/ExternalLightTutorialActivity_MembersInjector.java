/*
 * Dagger members injector for ExternalLightTutorialActivity that writes four fields, eventBus,
 * prefs, physicalButtonsManager and mixpanelAPI, in that order. injectMembers calls get once on
 * each provider per injection, so each provider's scoping decides whether activities share an
 * instance. The static inject methods each write one field directly, which requires those fields
 * to be accessible from this package.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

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

  public ExternalLightTutorialActivity_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  public static MembersInjector<ExternalLightTutorialActivity> create(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<MixPanel> mixpanelAPIProvider) {  
    return new ExternalLightTutorialActivity_MembersInjector(eventBusProvider, prefsProvider, physicalButtonsManagerProvider, mixpanelAPIProvider);
  }

  @Override
  public void injectMembers(ExternalLightTutorialActivity instance) {  
    // Fields are set one after another with no null checks, so a provider returning null leaves
    // the matching field null.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhysicalButtonsManager(instance, physicalButtonsManagerProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
  }

  public static void injectEventBus(ExternalLightTutorialActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(ExternalLightTutorialActivity instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhysicalButtonsManager(ExternalLightTutorialActivity instance,
      IPhysicalButtonsManager physicalButtonsManager) {
    instance.physicalButtonsManager = physicalButtonsManager;
  }

  public static void injectMixpanelAPI(ExternalLightTutorialActivity instance,
      MixPanel mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }
}
