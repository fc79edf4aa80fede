/*
 * Camera page of the barcode tutorial. On construction it inflates and binds its layout, injects
 * prefs, and places a barcode scanner fragment into that layout through the host fragment's child
 * fragment manager. When the scanner reports a barcode, the product type decides whether to ignore
 * it, show the host's external-light error, or save it. Saving takes a photo; once the JPEG is
 * written and announced to the media scanner, the skip signal fires and the pager takes its skip
 * path. The manual-input link advances one page, and the cancel button ends the tutorial.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;
import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.barcode.Barcode;
import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.BarcodeUtils;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class BarcodePage2 extends BarcodePage implements BarcodeRetriever {
    /**
     * Emits only after a barcode photo has been saved. As a PublishSubject, it reaches only
     * subscribers present at that moment and replays nothing to later ones.
     */
    private PublishSubject<Boolean> subject = PublishSubject.create();
    private BarcodeFragment barcodeFragment;
    private boolean externalLightFlow;
    private BarcodeCapture barcodeCapture;
    private Context context;
    @Inject
    LocalData prefs;
    private static final String TAG = "BarcodePage2";

    @BindView(R.id.layout)
    public ConstraintLayout layout;

    @BindView(R.id.tv_manual_input)
    public TextView tvManualInput;

    @BindView(R.id.cancel_btn)
    public TextView cancelBtn;

    @BindView(R.id.popup)
    public ConstraintLayout popup;

    @BindView(R.id.popup_tv)
    public TextView popupTv;

    @BindView(R.id.ok_button)
    public Button okButton;

    BarcodePage2(Context context, BarcodeFragment barcodeFragment, boolean containsExternalLight) {
        super(context);
        inflate(context, R.layout.barcode_screen_page2, this);
        ButterKnife.bind(this);
        PictarApplication.getAppComponent().inject(this);

        this.context = context;
        this.externalLightFlow = containsExternalLight;
        this.barcodeFragment = barcodeFragment;
        initUI();
    }

    /* BarcodeRetriever Interface - Overrides */
    @Override
    public void onRetrievedMultiple(Barcode barcode, List<BarcodeGraphic> list) { }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) { }

    @Override
    public void onRetrievedFailed(String reason) { }

    @Override
    public void onPermissionRequestDenied() { }
    /* ---------------------------------------- */

    @Override
    public Single<?> getNextPageSignalRx() {
        // The manual-input link is the way forward when no barcode is scanned; it advances by one
        // page.
        return RxView.clicks(findViewById(R.id.tv_manual_input)).first(new Object());
    }

    @Override
    public Single<?> skipNextPageSignalRx() {
        return subject.firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return RxView.clicks(findViewById(R.id.cancel_btn)).first(new Object());
    }

    private void initUI() {
        // ORs the underline flag into the existing paint flags, so the other flags are kept.
        tvManualInput.setPaintFlags(tvManualInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        addBarcodeReaderToLayout();
        cancelBtn.setVisibility(externalLightFlow ? View.VISIBLE : View.GONE);
    }

    private void addBarcodeReaderToLayout() {
        barcodeCapture = new BarcodeCapture();
        // The flash control is hidden, all formats are accepted, autofocus is on and the detection
        // rectangle is drawn. Results come back through this page's BarcodeRetriever methods.
        barcodeCapture.setShowFlash(false);
        barcodeCapture.setBarcodeFormat(Barcode.ALL_FORMATS);
        barcodeCapture.shouldAutoFocus(true);
        barcodeCapture.setShowDrawRect(true);
        barcodeCapture.setRetrieval(this);

        FragmentManager fragmentManager = barcodeFragment.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.barcode , barcodeCapture);
        // The commit is scheduled rather than run immediately, so the scanner appears after this
        // constructor returns.
        transaction.commit();
    }

    @Override
    public void onRetrieved(Barcode barcode) {

        // The decoded text selects the product type. A null type, a non-external-light product
        // during the external-light flow, and every other case each take a different branch below.
        String productType = BarcodeUtils.getProductTypeByBarcode(getContext(), barcode.displayValue);

        if (productType == null) {
            // unknown barcodes are ignored
        } else if (externalLightFlow && !BarcodeUtils.productIsExternalLight(productType)) {
            // In this branch only the error dialog appears; nothing is stored and no photo is
            // taken.
            barcodeFragment.showExternalLightErrorMesage();
        } else {
            // takePicture delivers the photo later, so the prefs below are written before the
            // photo is saved. The barcode counts as done even if saving fails afterwards.
            takePhotoOfBarcode();
            prefs.setBarcode(barcode.displayValue);
            prefs.setBarcodeDone(true);
            // External-light products are recorded in either flow, because this check does not
            // look at the flow flag.
            if (BarcodeUtils.productIsExternalLight(productType)) prefs.setExternalLightBarcodeSubmitted();
        }
    }

    private void takePhotoOfBarcode() {
        Camera.PictureCallback pictureCallback = (data, camera) -> {
            Log.v(TAG, "Getting output media file");
            File mediaFile = getOutputMediaFile();
            // Without mounted external storage no file is written, and the skip signal never
            // fires.
            if (mediaFile == null) return;

            try {
                FileOutputStream fos = new FileOutputStream(mediaFile);
                fos.write(data);
                fos.close();

                broadcastNewFile(mediaFile);
                // Emitting only after a successful write means a failed save leaves the page
                // waiting for manual input or cancel.
                subject.onNext(true);
            } catch (IOException e) {
                // A write error, including a folder that could not be created, is logged, and no
                // skip signal is sent.
                Log.v(TAG, e.getMessage());
            }
        };

        // Uses the scanner's own camera and passes only the JPEG callback; the shutter and raw
        // callbacks are null.
        barcodeCapture.retrieveCamera().takePicture(null,null,pictureCallback);
    }

    private File getOutputMediaFile() {
        // The target folder is the photos directory name, taken from resources, under the public
        // DCIM directory.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getContext().getString(R.string.photos_directory_name) + "/";
        File mediaStorageDir = new File(folder);

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return null;

        // The mkdirs result is not checked; if the folder is missing, the later FileOutputStream
        // throws an IOException, which the callback catches.
        if (!mediaStorageDir.exists()) mediaStorageDir.mkdirs();

        // The timestamp has one-second resolution, so two photos taken in the same second get the
        // same name and the later write replaces the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        return new File(mediaStorageDir, "Pictar_" + timeStamp + ".jpg");
    }

    private void broadcastNewFile(File file) {
        // Asks the media scanner to index the new file so it shows up in gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        String path = file.getAbsolutePath();
        Uri contentUri = Uri.fromFile(new File(path));

        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }
}
