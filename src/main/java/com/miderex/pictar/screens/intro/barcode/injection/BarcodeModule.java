/*
 * Supplies the Barcode screen's bindings to Dagger: the view instance passed into the constructor,
 * and BarcodePresenter exposed under its contract interface.
 */
package com.miderex.pictar.screens.intro.barcode.injection;

import com.miderex.pictar.screens.intro.barcode.BarcodeContract;
import com.miderex.pictar.screens.intro.barcode.BarcodePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BarcodeModule {

    private final BarcodeContract.View view;

    public BarcodeModule(BarcodeContract.View view) {
        this.view = view;
    }

    @Provides
    public BarcodeContract.View providesTempMainView() {
        return view;
    }

    @Provides
    public BarcodeContract.UserActionsListener provideTempMainPresenter(BarcodePresenter presenter) {
        return presenter;
    }

}
