/*
 * Dagger factory that builds an ActivationScreenPresenter on each get() call. It pulls the view
 * and LocalData from the two providers every time, so each call constructs a new presenter rather
 * than returning a cached one.
 */
package com.miderex.pictar.screens.chooser.activationscreen;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationScreenPresenter_Factory implements Factory<ActivationScreenPresenter> {
  private final Provider<ActivationScreenContract.View> viewProvider;

  private final Provider<LocalData> prefsProvider;

  public ActivationScreenPresenter_Factory(
      Provider<ActivationScreenContract.View> viewProvider, Provider<LocalData> prefsProvider) {
    this.viewProvider = viewProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ActivationScreenPresenter get() {
    return new ActivationScreenPresenter(viewProvider.get(), prefsProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling them; nothing is resolved
   * until get() is called.
   */
  public static ActivationScreenPresenter_Factory create(
      Provider<ActivationScreenContract.View> viewProvider, Provider<LocalData> prefsProvider) {
    return new ActivationScreenPresenter_Factory(viewProvider, prefsProvider);
  }
}
