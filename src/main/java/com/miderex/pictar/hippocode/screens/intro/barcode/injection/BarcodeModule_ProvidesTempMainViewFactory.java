/*
 * Dagger factory that yields the barcode View by calling BarcodeModule.providesTempMainView, so
 * each result is the view given to that module's constructor. A null view makes get and the static
 * proxy throw NullPointerException with the shown message instead of injecting null.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode.injection;

import com.miderex.pictar.hippoCode.screens.intro.barcode.BarcodeContract;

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

  /**
   * Static creation point that only wraps the module; no lookup happens until get is called.
   */
  public static BarcodeModule_ProvidesTempMainViewFactory create(BarcodeModule module) {  
    return new BarcodeModule_ProvidesTempMainViewFactory(module);
  }

  /** This method simply returns the method return value. */
  public static BarcodeContract.View proxyProvidesTempMainView(
       BarcodeModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
