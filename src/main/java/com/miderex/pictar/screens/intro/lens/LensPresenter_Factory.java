/*
 * Dagger factory for LensPresenter: get pulls a view from the stored provider on each call and
 * builds a new presenter, so no instance is shared; create and newLensPresenter are static
 * shortcuts.
 */
package com.miderex.pictar.screens.intro.lens;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LensPresenter_Factory implements Factory<LensPresenter> {
  private final Provider<LensContract.View> viewProvider;

  public LensPresenter_Factory(Provider<LensContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LensPresenter get() {
    return newLensPresenter(viewProvider.get());
  }

  public static LensPresenter_Factory create(Provider<LensContract.View> viewProvider) {
    return new LensPresenter_Factory(viewProvider);
  }

  public static LensPresenter newLensPresenter(LensContract.View view) {
    return new LensPresenter(view);
  }
}
