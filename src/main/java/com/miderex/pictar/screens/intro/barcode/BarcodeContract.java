/*
 * Pairs a view that exposes its current barcode page with an attachable listener.
 */
package com.miderex.pictar.screens.intro.barcode;

public interface BarcodeContract {

    interface View {
        BarcodePage getCurrentPage();
    }

    interface UserActionsListener {
        void attach();
    }
}
