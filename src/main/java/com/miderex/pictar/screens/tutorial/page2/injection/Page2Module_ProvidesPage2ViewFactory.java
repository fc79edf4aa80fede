/*
 * Dagger factory that hands out the view held by a Page2Module, checking on each call that it is
 * not null.
 */
package com.miderex.pictar.screens.tutorial.page2.injection;

import com.miderex.pictar.screens.tutorial.page2.Page2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Page2Module_ProvidesPage2ViewFactory implements Factory<Page2Contract.View> {
  private final Page2Module module;

  public Page2Module_ProvidesPage2ViewFactory(Page2Module module) {
    this.module = module;
  }

  @Override
  public Page2Contract.View get() {
    // Fails with a NullPointerException when the module was built with a null view, because the
    // provider method is not @Nullable.
    return Preconditions.checkNotNull(
        module.providesPage2View(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Page2Module_ProvidesPage2ViewFactory create(Page2Module module) {
    return new Page2Module_ProvidesPage2ViewFactory(module);
  }

  /**
   * Static form of get for callers that hold only the module.
   */
  public static Page2Contract.View proxyProvidesPage2View(Page2Module instance) {
    return Preconditions.checkNotNull(
        instance.providesPage2View(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
