/*
 * Dagger members injector that sets the presenter field of a TutorialPage2 from a provider.
 * injectMembers fetches a presenter on each call, while the static injectPresenter assigns a
 * presenter it is given. The assignment is direct, so the field must stay non-private.
 */
package com.miderex.pictar.screens.intro.pictar.page2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPage2_MembersInjector implements MembersInjector<TutorialPage2> {
  private final Provider<Page2Contract.Presenter> presenterProvider;

  public TutorialPage2_MembersInjector(Provider<Page2Contract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialPage2> create(
      Provider<Page2Contract.Presenter> presenterProvider) {
    return new TutorialPage2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TutorialPage2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TutorialPage2 instance, Page2Contract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
