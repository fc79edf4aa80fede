/*
 * Dagger factory that builds a new ProfileChooserPresenter on every get(), taking the view and
 * LocalData from their providers at that moment.
 */
package com.miderex.pictar.screens.chooser.profileselection;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileChooserPresenter_Factory implements Factory<ProfileChooserPresenter> {
  private final Provider<ProfileChooserContract.View> viewProvider;

  private final Provider<LocalData> prefsProvider;

  public ProfileChooserPresenter_Factory(
      Provider<ProfileChooserContract.View> viewProvider, Provider<LocalData> prefsProvider) {
    this.viewProvider = viewProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ProfileChooserPresenter get() {
    // Each call constructs a fresh presenter, and this factory keeps no instance between calls.
    return new ProfileChooserPresenter(viewProvider.get(), prefsProvider.get());
  }

  public static ProfileChooserPresenter_Factory create(
      Provider<ProfileChooserContract.View> viewProvider, Provider<LocalData> prefsProvider) {
    return new ProfileChooserPresenter_Factory(viewProvider, prefsProvider);
  }
}
