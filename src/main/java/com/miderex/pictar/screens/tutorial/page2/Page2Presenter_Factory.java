/*
 * Builds a new Page2Presenter on each get(), pulling the view and the button manager from their
 * providers at that moment. create() wraps the two providers, and the factory holds no presenter
 * of its own.
 */
package com.miderex.pictar.screens.tutorial.page2;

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
    // Each call yields a separate presenter with its own subject and button subscription.
    return new Page2Presenter(viewProvider.get(), physicalButtonsManagerProvider.get());
  }

  public static Page2Presenter_Factory create(
      Provider<Page2Contract.View> viewProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider) {
    return new Page2Presenter_Factory(viewProvider, physicalButtonsManagerProvider);
  }
}
