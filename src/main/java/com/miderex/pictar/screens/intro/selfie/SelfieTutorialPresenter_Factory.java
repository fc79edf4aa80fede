/*
 * Dagger factory that builds a new SelfieTutorialPresenter on each get call, pulling the view from
 * the provider at that moment. The static create method wraps a provider into a factory.
 * newSelfieTutorialPresenter builds a presenter directly from a view already in hand.
 */
package com.miderex.pictar.screens.intro.selfie;

import com.miderex.pictar.screens.intro.barcode.BarcodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieTutorialPresenter_Factory implements Factory<SelfieTutorialPresenter> {
  private final Provider<BarcodeContract.View> viewProvider;

  public SelfieTutorialPresenter_Factory(Provider<BarcodeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SelfieTutorialPresenter get() {
    return new SelfieTutorialPresenter(viewProvider.get());
  }

  public static SelfieTutorialPresenter_Factory create(
      Provider<BarcodeContract.View> viewProvider) {
    return new SelfieTutorialPresenter_Factory(viewProvider);
  }

  public static SelfieTutorialPresenter newSelfieTutorialPresenter(BarcodeContract.View view) {
    return new SelfieTutorialPresenter(view);
  }
}
