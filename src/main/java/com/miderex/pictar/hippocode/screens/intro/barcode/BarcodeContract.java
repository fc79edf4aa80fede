/*
 * Pairs a view that exposes the current barcode page with a listener that has a single attach
 * step.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

public interface BarcodeContract {

    interface View {

        BarcodePage getCurrentPage();
    }

    interface UserActionsListener {

        void attach();
    }
}
