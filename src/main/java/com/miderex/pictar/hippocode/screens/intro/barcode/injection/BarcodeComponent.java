/*
 * Dagger subcomponent, built from a BarcodeModule, that fills the injectable fields of a
 * BarcodeFragment passed to inject.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode.injection;

import com.miderex.pictar.hippoCode.screens.intro.barcode.BarcodeFragment;

import dagger.Subcomponent;

@Subcomponent(modules = BarcodeModule.class)
public interface BarcodeComponent {
    void inject(BarcodeFragment targetFragment);
}
