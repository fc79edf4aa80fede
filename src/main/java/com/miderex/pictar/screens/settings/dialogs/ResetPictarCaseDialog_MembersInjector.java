/*
 * Fills the two `@Inject` fields of `ResetPictarCaseDialog`, which are package-visible.
 * `injectMembers` takes one `LocalData` and one `EventBus` from its providers and writes them
 * through the static setters, `prefs` first. The setters can also be called directly with ready
 * instances.
 */
package com.miderex.pictar.screens.settings.dialogs;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ResetPictarCaseDialog_MembersInjector implements MembersInjector<ResetPictarCaseDialog> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ResetPictarCaseDialog_MembersInjector(Provider<LocalData> prefsProvider,
      Provider<EventBus> eventBusProvider) {
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ResetPictarCaseDialog> create(Provider<LocalData> prefsProvider,
      Provider<EventBus> eventBusProvider) {
    return new ResetPictarCaseDialog_MembersInjector(prefsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ResetPictarCaseDialog instance) {
    // Each call asks the providers afresh; whether the same object comes back depends on how those
    // bindings are scoped.
    injectPrefs(instance, prefsProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPrefs(ResetPictarCaseDialog instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectEventBus(ResetPictarCaseDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
