/*
 * Dagger factory that builds a new ExternalLightChooserPresenter on each get call, passing it the
 * view and LocalData fetched from the two providers.
 */
package com.miderex.pictar.screens.chooser.externallight;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalLightChooserPresenter_Factory implements Factory<ExternalLightChooserPresenter> {
  private final Provider<ExternalLightChooserContract.View> viewProvider;

  private final Provider<LocalData> prefsProvider;

  public ExternalLightChooserPresenter_Factory(
      Provider<ExternalLightChooserContract.View> viewProvider,
      Provider<LocalData> prefsProvider) {
    this.viewProvider = viewProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ExternalLightChooserPresenter get() {
    // Nothing is cached here, so two get calls give two separate presenters.
    return new ExternalLightChooserPresenter(viewProvider.get(), prefsProvider.get());
  }

  public static ExternalLightChooserPresenter_Factory create(
      Provider<ExternalLightChooserContract.View> viewProvider,
      Provider<LocalData> prefsProvider) {
    return new ExternalLightChooserPresenter_Factory(viewProvider, prefsProvider);
  }
}
