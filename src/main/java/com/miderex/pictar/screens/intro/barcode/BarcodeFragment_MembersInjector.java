/*
 * Injects a BarcodeFragment. The event bus goes through BasicFragment's static setter into the
 * inherited field, and local data goes through this class's own setter. Each injectMembers call
 * takes a value from both providers, event bus first.
 */
package com.miderex.pictar.screens.intro.barcode;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BarcodeFragment_MembersInjector implements MembersInjector<BarcodeFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  public BarcodeFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BarcodeFragment> create(Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    return new BarcodeFragment_MembersInjector(eventBusProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BarcodeFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Writes the package-visible field directly and can be used alone, without an injector instance.
   */
  public static void injectPrefs(BarcodeFragment instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
