/*
 * Dagger members injector for ExternalLightFragment. injectMembers first sets the eventBus field
 * through BasicFragment's injector and then sets prefs, calling get once on each provider per
 * injection. The static injectPrefs lets other injection code write the field directly with an
 * already obtained value.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExternalLightFragment_MembersInjector implements MembersInjector<ExternalLightFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  public ExternalLightFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ExternalLightFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {  
    return new ExternalLightFragment_MembersInjector(eventBusProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ExternalLightFragment instance) {  
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ExternalLightFragment instance, LocalData prefs) {
    // A direct field write, which works only while prefs stays non-private and this class stays in
    // the fragment's package.
    instance.prefs = prefs;
  }
}
