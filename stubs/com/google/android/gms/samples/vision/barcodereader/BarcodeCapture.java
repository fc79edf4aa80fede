// Stand-in for the barcode scanner library's BarcodeCapture fragment
// (xyz.belvi.mobilevision:barcodescanner, not served here). In place of the vision detector it
// decodes with ZXing: while shown it holds the legacy camera, shows its preview, decodes each
// preview frame (NV21) in all formats and hands a decoded code to the retriever on the main thread.
package com.google.android.gms.samples.vision.barcodereader;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class BarcodeCapture extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private BarcodeRetriever retriever;
    /**
     * Stored but never read. Unlike the library's fragment, which applies them to its camera, the
     * flash, focus and frame settings do nothing here.
     */
    private boolean showFlash;
    private boolean autoFocus;
    private boolean drawRect;
    // Barcode.ALL_FORMATS, the only format the page asks for: the reader tries every format.
    private int barcodeFormat;

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private Camera.Size previewSize;
    private SurfaceHolder surface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SurfaceView preview = new SurfaceView(inflater.getContext());
        preview.getHolder().addCallback(this);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        camera = Camera.open();
        if (camera == null) return; // no back camera
        previewSize = camera.getParameters().getPreviewSize();
        // One frame buffer: while a frame is decoded the camera drops the next ones.
        camera.addCallbackBuffer(new byte[previewSize.width * previewSize.height
                * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8]);
        camera.setPreviewCallbackWithBuffer(this);
        if (surface != null) startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera == null) return;
        camera.setPreviewCallbackWithBuffer(null);
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (camera != null) camera.stopPreview();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surface);
            camera.startPreview();
        } catch (IOException e) {
            retriever.onRetrievedFailed(e.getMessage());
        }
    }

    /** Runs on the main thread, where the camera was opened. */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        try {
            PlanarYUVLuminanceSource luminance = new PlanarYUVLuminanceSource(data, previewSize.width,
                    previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
            // Only displayValue is set; the library's Barcode also carries rawValue and format.
            Barcode barcode = new Barcode();
            barcode.displayValue = reader.decode(new BinaryBitmap(new HybridBinarizer(luminance))).getText();
            retriever.onRetrieved(barcode);
        } catch (NotFoundException e) {
            // a frame with no code gives nothing
        } finally {
            reader.reset();
            if (frameCamera == camera) camera.addCallbackBuffer(data);
        }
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

    /** The open camera, or null while the scanner is not shown. */
    public Camera retrieveCamera() {
        return camera;
    }
}
