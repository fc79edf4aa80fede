/*
 * Supplies MainScreenTutorialPresenter instances to dependency injection by passing the view from
 * its provider to the presenter's constructor.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainScreenTutorialPresenter_Factory implements Factory<MainScreenTutorialPresenter> {
  private final Provider<MainScreenTutorialContract.View> viewProvider;

  public MainScreenTutorialPresenter_Factory(Provider<MainScreenTutorialContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MainScreenTutorialPresenter get() {
    // Builds a new presenter on every call and asks the view provider again each time. Nothing is
    // cached.
    return new MainScreenTutorialPresenter(viewProvider.get());
  }

  public static MainScreenTutorialPresenter_Factory create(
      Provider<MainScreenTutorialContract.View> viewProvider) {
    return new MainScreenTutorialPresenter_Factory(viewProvider);
  }

  /**
   * Builds a presenter straight from a view that is already available, without going through a
   * provider.
   */
  public static MainScreenTutorialPresenter newMainScreenTutorialPresenter(
      MainScreenTutorialContract.View view) {
    return new MainScreenTutorialPresenter(view);
  }
}
