/*
 * Builds a new ExternalLightChooserPresenter on every get, taking the View and LocalData from
 * their providers at that moment.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalLightChooserPresenter_Factory
    implements Factory<ExternalLightChooserPresenter> {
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
    // Nothing is cached, so each call yields a distinct presenter, though the View and LocalData
    // may be shared if their providers return the same objects.
    return new ExternalLightChooserPresenter(viewProvider.get(), prefsProvider.get());
  }

  public static ExternalLightChooserPresenter_Factory create(
      Provider<ExternalLightChooserContract.View> viewProvider,
      Provider<LocalData> prefsProvider) {
    return new ExternalLightChooserPresenter_Factory(viewProvider, prefsProvider);
  }
}
