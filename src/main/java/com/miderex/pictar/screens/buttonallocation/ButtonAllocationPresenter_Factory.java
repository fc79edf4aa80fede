/*
 * Builds a ButtonAllocationPresenter from three providers: the screen's view contract, the
 * EventBus and LocalData. Each get() asks every provider once and constructs a new presenter.
 * Nothing is cached here, so any sharing comes from the providers' own scoping.
 */
package com.miderex.pictar.screens.buttonallocation;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ButtonAllocationPresenter_Factory implements Factory<ButtonAllocationPresenter> {
  private final Provider<ButtonAllocationContract.View> viewProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalData> prefsProvider;

  public ButtonAllocationPresenter_Factory(Provider<ButtonAllocationContract.View> viewProvider,
      Provider<EventBus> eventBusProvider, Provider<LocalData> prefsProvider) {
    this.viewProvider = viewProvider;
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ButtonAllocationPresenter get() {
    // Argument order must match the presenter constructor (view, bus, prefs), and the values are
    // passed on without null checks.
    return new ButtonAllocationPresenter(viewProvider.get(), eventBusProvider.get(), prefsProvider.get());
  }

  // create only stores the providers; none of them is called until get().
  public static ButtonAllocationPresenter_Factory create(
      Provider<ButtonAllocationContract.View> viewProvider, Provider<EventBus> eventBusProvider,
      Provider<LocalData> prefsProvider) {
    return new ButtonAllocationPresenter_Factory(viewProvider, eventBusProvider, prefsProvider);
  }
}
