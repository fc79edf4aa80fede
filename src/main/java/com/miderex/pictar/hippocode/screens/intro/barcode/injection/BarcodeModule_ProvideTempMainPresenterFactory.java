/*
 * Dagger factory that yields the barcode UserActionsListener by asking the presenter provider for
 * a BarcodePresenter and passing it through BarcodeModule.provideTempMainPresenter. Both get and
 * the static proxy reject a null result by throwing NullPointerException with the message shown,
 * because the module method is not marked nullable.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode.injection;

import com.miderex.pictar.hippoCode.screens.intro.barcode.BarcodeContract;
import com.miderex.pictar.hippoCode.screens.intro.barcode.BarcodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_ProvideTempMainPresenterFactory implements Factory<BarcodeContract.UserActionsListener> {
  private final BarcodeModule module;

  private final Provider<BarcodePresenter> presenterProvider;

  public BarcodeModule_ProvideTempMainPresenterFactory(
      BarcodeModule module,
      Provider<BarcodePresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BarcodeContract.UserActionsListener get() {  
    // The presenter provider is queried on every call, so whether callers share one presenter
    // depends on that provider's scoping, not on this factory.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BarcodeModule_ProvideTempMainPresenterFactory create(
      BarcodeModule module,
      Provider<BarcodePresenter> presenterProvider) {  
    return new BarcodeModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /** This method simply returns the method return value. */
  public static BarcodeContract.UserActionsListener proxyProvideTempMainPresenter(
       BarcodeModule instance, BarcodePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
