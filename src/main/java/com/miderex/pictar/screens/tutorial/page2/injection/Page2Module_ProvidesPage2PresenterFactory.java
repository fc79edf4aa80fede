/*
 * Dagger factory that yields the page 2 Presenter by passing a Page2Presenter through the module's
 * binding method. Each get call pulls one instance from the presenter provider, hands it to the
 * module, and rejects a null result.
 */
package com.miderex.pictar.screens.tutorial.page2.injection;

import com.miderex.pictar.screens.tutorial.page2.Page2Contract;
import com.miderex.pictar.screens.tutorial.page2.Page2Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Page2Module_ProvidesPage2PresenterFactory implements Factory<Page2Contract.Presenter> {
  private final Page2Module module;
  private final Provider<Page2Presenter> presenterProvider;

  public Page2Module_ProvidesPage2PresenterFactory(Page2Module module, Provider<Page2Presenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Page2Contract.Presenter get() {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.providesPage2Presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Page2Module_ProvidesPage2PresenterFactory create(Page2Module module, Provider<Page2Presenter> presenterProvider) {
    return new Page2Module_ProvidesPage2PresenterFactory(module, presenterProvider);
  }

  /**
   * Does the same binding and null check with a caller-supplied module and presenter, with no
   * Provider involved.
   */
  public static Page2Contract.Presenter proxyProvidesPage2Presenter(Page2Module instance, Page2Presenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesPage2Presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
