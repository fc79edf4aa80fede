/*
 * Fills an ExternalLightFragment's injected fields. It sets eventBus through BasicFragment's
 * injector, then sets prefs directly. Each injectMembers call fetches new values from both
 * providers, so reuse of one instance depends on how the providers are scoped.
 */
package com.miderex.pictar.screens.intro.external_light;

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
    // The inherited field is set through the base class's own injector, which keeps base-class
    // field access out of this class.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ExternalLightFragment instance, LocalData prefs) {
    // The field is package-private, so this setter has to live in the fragment's package.
    instance.prefs = prefs;
  }
}
