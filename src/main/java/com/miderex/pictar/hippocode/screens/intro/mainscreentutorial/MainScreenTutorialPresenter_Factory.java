/*
 * Dagger factory for MainScreenTutorialPresenter. get pulls a view from the stored provider on
 * each call and builds a new presenter, while the static newMainScreenTutorialPresenter builds one
 * from a view passed in directly.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainScreenTutorialPresenter_Factory implements Factory<MainScreenTutorialPresenter> {
  private final Provider<MainScreenTutorialContract.View> viewProvider;

  public MainScreenTutorialPresenter_Factory(Provider<MainScreenTutorialContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MainScreenTutorialPresenter get() {
    // Nothing is cached, so every call returns a new presenter.
    return new MainScreenTutorialPresenter(viewProvider.get());
  }

  public static MainScreenTutorialPresenter_Factory create(
      Provider<MainScreenTutorialContract.View> viewProvider) {
    return new MainScreenTutorialPresenter_Factory(viewProvider);
  }

  public static MainScreenTutorialPresenter newMainScreenTutorialPresenter(
      MainScreenTutorialContract.View view) {
    return new MainScreenTutorialPresenter(view);
  }
}
