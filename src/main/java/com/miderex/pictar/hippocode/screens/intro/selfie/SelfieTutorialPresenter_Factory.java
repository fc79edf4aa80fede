/*
 * Factory that builds a new SelfieTutorialPresenter on every get, taking the BarcodeContract.View
 * from the provider at that moment, so no presenter instance is cached here.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import com.miderex.pictar.hippoCode.screens.intro.barcode.BarcodeContract;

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

  public static SelfieTutorialPresenter_Factory create(Provider<BarcodeContract.View> viewProvider) {  
    return new SelfieTutorialPresenter_Factory(viewProvider);
  }

  /** Proxies {@link SelfieTutorialPresenter#SelfieTutorialPresenter} . */
  public static SelfieTutorialPresenter newSelfieTutorialPresenter(BarcodeContract.View view) {  
    // Same construction without a provider, for callers that already hold the view.
    return new SelfieTutorialPresenter(view);
  }
}
