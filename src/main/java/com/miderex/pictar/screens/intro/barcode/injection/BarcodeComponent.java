/*
 * Declares a Dagger subcomponent, configured by BarcodeModule, that fills the injected fields of a
 * BarcodeFragment.
 */
package com.miderex.pictar.screens.intro.barcode.injection;

import com.miderex.pictar.screens.intro.barcode.BarcodeFragment;

import dagger.Subcomponent;

@Subcomponent(modules = BarcodeModule.class)
public interface BarcodeComponent {

    void inject(BarcodeFragment tempMainActivity);
}
