/*
 * Dagger factory that builds a new Page2Presenter on every get, taking the view and the
 * physical-buttons manager from their providers at that moment. create only wraps the two
 * providers.
 */
package com.miderex.pictar.screens.intro.pictar.page2;

import com.miderex.pictar.sound.IPhysicalButtonsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Page2Presenter_Factory implements Factory<Page2Presenter> {
  private final Provider<Page2Contract.View> viewProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  public Page2Presenter_Factory(
      Provider<Page2Contract.View> viewProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    this.viewProvider = viewProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
  }

  @Override
  public Page2Presenter get() {
    // Each call yields a separate presenter, and each one starts its own button subscription when
    // its init runs.
    return new Page2Presenter(viewProvider.get(), physicalButtonsManagerProvider.get());
  }

  public static Page2Presenter_Factory create(
      Provider<Page2Contract.View> viewProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new Page2Presenter_Factory(viewProvider, physicalButtonsManagerProvider);
  }
}
