/*
 * Wraps BarcodeModule.provideTempMainPresenter as a Dagger Factory. Its get() takes a
 * BarcodePresenter from the provider, passes it through the module method and rejects a null
 * result.
 */
package com.miderex.pictar.screens.intro.barcode.injection;

import com.miderex.pictar.screens.intro.barcode.BarcodeContract;
import com.miderex.pictar.screens.intro.barcode.BarcodePresenter;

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
    // presenterProvider.get() is called on every get(), so whether callers share one presenter
    // depends on that provider's scope. A null from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BarcodeModule_ProvideTempMainPresenterFactory create(
      BarcodeModule module,
      Provider<BarcodePresenter> presenterProvider) {
    return new BarcodeModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Applies the same null check as get(), for callers that already hold the module and a presenter
   * rather than providers.
   */
  public static BarcodeContract.UserActionsListener proxyProvideTempMainPresenter(
      BarcodeModule instance,
      BarcodePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
