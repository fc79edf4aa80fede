/*
 * Builds LensPresenter instances for Dagger. get() draws a view from the provider and creates a
 * new presenter on every call, while newLensPresenter builds one from a view supplied directly.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LensPresenter_Factory implements Factory<LensPresenter> {
  private final Provider<LensContract.View> viewProvider;

  public LensPresenter_Factory(Provider<LensContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LensPresenter get() {
    return new LensPresenter(viewProvider.get());
  }

  public static LensPresenter_Factory create(Provider<LensContract.View> viewProvider) {
    return new LensPresenter_Factory(viewProvider);
  }

  public static LensPresenter newLensPresenter(LensContract.View view) {
    return new LensPresenter(view);
  }
}
