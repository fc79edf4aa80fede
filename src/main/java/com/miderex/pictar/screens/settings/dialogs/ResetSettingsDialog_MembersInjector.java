/*
 * Fills the package-visible `eventBus` and `prefs` fields of `ResetSettingsDialog`.
 * `injectMembers` takes one instance from each provider and assigns them through the static
 * setters, event bus first. The static setters also let a caller inject a field on its own,
 * without providers.
 */
package com.miderex.pictar.screens.settings.dialogs;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ResetSettingsDialog_MembersInjector implements MembersInjector<ResetSettingsDialog> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  public ResetSettingsDialog_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ResetSettingsDialog> create(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    return new ResetSettingsDialog_MembersInjector(eventBusProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ResetSettingsDialog instance) {
    // Each `get()` asks its provider anew; whether the instance is shared depends on the binding's
    // scope.
    injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectEventBus(ResetSettingsDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPrefs(ResetSettingsDialog instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
