/*
 * Sets the presenter field of a TutorialVerticalNoScrollViewPager to a UserActionsListener taken
 * from the provider, and create wraps the provider in a new injector. The static injectPresenter
 * makes the same assignment with a presenter passed in directly. Since the field is written from
 * outside the class, it must not be private.
 */
package com.miderex.pictar.view;

import com.miderex.pictar.screens.tutorial.TutorialContract.UserActionsListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialVerticalNoScrollViewPager_MembersInjector
        implements MembersInjector<TutorialVerticalNoScrollViewPager> {
  private final Provider<UserActionsListener> presenterProvider;

  public TutorialVerticalNoScrollViewPager_MembersInjector(
      Provider<UserActionsListener> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialVerticalNoScrollViewPager> create(
      Provider<UserActionsListener> presenterProvider) {
    return new TutorialVerticalNoScrollViewPager_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TutorialVerticalNoScrollViewPager instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TutorialVerticalNoScrollViewPager instance, UserActionsListener presenter) {
    instance.presenter = presenter;
  }
}
