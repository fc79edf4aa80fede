/*
 * Dagger module that binds the barcode screen's contract types: the View is the instance handed to
 * the constructor, and the UserActionsListener is whatever BarcodePresenter Dagger builds for the
 * parameter.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode.injection;

import com.miderex.pictar.hippoCode.screens.intro.barcode.BarcodeContract;
import com.miderex.pictar.hippoCode.screens.intro.barcode.BarcodePresenter;

import dagger.Provides;

@dagger.Module
public class BarcodeModule {

    /**
     * Held so every View request through this module returns the same object supplied at
     * construction.
     */
    private final BarcodeContract.View view;

    public BarcodeModule(BarcodeContract.View view) {
        this.view = view;
    }

    @Provides
    public BarcodeContract.View providesTempMainView() {
        return view;
    }

    @Provides
    public BarcodeContract.UserActionsListener provideTempMainPresenter(BarcodePresenter mPresenter) {
        return mPresenter;
    }
}
