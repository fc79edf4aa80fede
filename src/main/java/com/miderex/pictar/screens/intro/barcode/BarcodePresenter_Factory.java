/*
 * Builds BarcodePresenter instances for Dagger. get asks viewProvider for a view on each call and
 * constructs a new presenter, so no instance is cached here. newBarcodePresenter does the same
 * with a view passed in directly.
 */
package com.miderex.pictar.screens.intro.barcode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodePresenter_Factory implements Factory<BarcodePresenter> {
  private final Provider<BarcodeContract.View> viewProvider;

  public BarcodePresenter_Factory(Provider<BarcodeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BarcodePresenter get() {
    // The presenter ignores the view, but the provider is still invoked on every call.
    return new BarcodePresenter(viewProvider.get());
  }

  public static BarcodePresenter_Factory create(Provider<BarcodeContract.View> viewProvider) {
    return new BarcodePresenter_Factory(viewProvider);
  }

  /** Proxies {@link BarcodePresenter#BarcodePresenter(BarcodeContract.View)}. */
  public static BarcodePresenter newBarcodePresenter(BarcodeContract.View view) {
    return new BarcodePresenter(view);
  }
}
