/*
 * Builds a new TimerChooserPresenter on each get() from the view and LocalData supplied by its two
 * providers; create() is the static way to build the factory. The presenter subscribes in its
 * constructor, so every get() also starts a new subscription.
 */
package com.miderex.pictar.screens.chooser.timer;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerChooserPresenter_Factory implements Factory<TimerChooserPresenter> {
  private final Provider<TimerChooserContract.View> viewProvider;

  private final Provider<LocalData> prefsProvider;

  public TimerChooserPresenter_Factory(
      Provider<TimerChooserContract.View> viewProvider, Provider<LocalData> prefsProvider) {
    this.viewProvider = viewProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TimerChooserPresenter get() {
    return new TimerChooserPresenter(viewProvider.get(), prefsProvider.get());
  }

  public static TimerChooserPresenter_Factory create(
      Provider<TimerChooserContract.View> viewProvider, Provider<LocalData> prefsProvider) {
    return new TimerChooserPresenter_Factory(viewProvider, prefsProvider);
  }
}
