// Stand-in for the barcode scanner library's BarcodeCapture fragment
// (xyz.belvi.mobilevision:barcodescanner, not served here). There is no vision detector, so it
// shows an empty scanner area, opens no camera and reports no barcode; the typed-barcode page is
// the way through the barcode step.
package com.google.android.gms.samples.vision.barcodereader;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class BarcodeCapture extends Fragment {
    private BarcodeRetriever retriever;
    private boolean showFlash;
    private boolean autoFocus;
    private boolean drawRect;
    private int barcodeFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void setRetrieval(BarcodeRetriever retriever) {
        this.retriever = retriever;
    }

    public void setShowFlash(boolean showFlash) {
        this.showFlash = showFlash;
    }

    public void setBarcodeFormat(int barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public void shouldAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setShowDrawRect(boolean drawRect) {
        this.drawRect = drawRect;
    }

    /** No camera is opened by this stand-in. */
    public Camera retrieveCamera() {
        return null;
    }
}
