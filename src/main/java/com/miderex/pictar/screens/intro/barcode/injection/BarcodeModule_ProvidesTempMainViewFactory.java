/*
 * Exposes BarcodeModule.providesTempMainView as a Dagger Factory so the view held by the module
 * can be injected. Both get() and the static proxy throw NullPointerException if the module holds
 * a null view.
 */
package com.miderex.pictar.screens.intro.barcode.injection;

import com.miderex.pictar.screens.intro.barcode.BarcodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BarcodeModule_ProvidesTempMainViewFactory implements Factory<BarcodeContract.View> {
  private final BarcodeModule module;

  public BarcodeModule_ProvidesTempMainViewFactory(BarcodeModule module) {
    this.module = module;
  }

  @Override
  public BarcodeContract.View get() {
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BarcodeModule_ProvidesTempMainViewFactory create(BarcodeModule module) {
    return new BarcodeModule_ProvidesTempMainViewFactory(module);
  }

  /**
   * Static form for callers that have a module instance but no factory.
   */
  public static BarcodeContract.View proxyProvidesTempMainView(BarcodeModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
