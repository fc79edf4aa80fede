/*
 * Builds BarcodePresenter instances for injection, creating a new presenter from the provider's
 * view on each get. The static helpers either wrap a provider or build a presenter directly from a
 * given view.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodePresenter_Factory implements Factory<BarcodePresenter> {
  private final Provider<BarcodeContract.View> viewProvider;

  public BarcodePresenter_Factory(Provider<BarcodeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BarcodePresenter get() {
    return new BarcodePresenter(viewProvider.get());
  }

  public static BarcodePresenter_Factory create(Provider<BarcodeContract.View> viewProvider) {
    return new BarcodePresenter_Factory(viewProvider);
  }

  public static BarcodePresenter newBarcodePresenter(BarcodeContract.View view) {
    return new BarcodePresenter(view);
  }
}
