/*
 * Shows a live barcode scanner as one page of the barcode walkthrough and reports what happens
 * through three single-shot signals. The constructor inflates the layout, binds views and injects
 * the preferences store, then places a scanner fragment inside the activity's first fragment. When
 * onRetrieved maps a barcode to a known product type, it does one of two things. In the
 * external-light flow, a product that is not an external light makes the owning fragment show an
 * error. Otherwise it takes a photo, stores the barcode in preferences, and the subject behind
 * skipNextPageSignalRx emits once the photo is written.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;
import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.barcode.Barcode;
import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippoCode.utils.BarcodeUtils;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class BarcodePage2 extends BarcodePage implements BarcodeRetriever {
    private static final String TAG = "BarcodePage2";

    @BindView(R.id.tv_manual_input)
    public TextView tvManualInput;

    @BindView(R.id.cancel_btn)
    public TextView cancelBtn;

    @BindView(R.id.layout)
    public ConstraintLayout layout;

    @BindView(R.id.popup)
    public ConstraintLayout popup;

    @BindView(R.id.ok_button)
    public Button okButton;

    @BindView(R.id.popup_tv)
    public TextView popupTv;

    @Inject
    LocalData prefs;

    /**
     * Emits after a photo is saved. It is a PublishSubject, so an emission made before
     * skipNextPageSignalRx is subscribed is lost to that subscriber.
     */
    private PublishSubject<Boolean> subject = PublishSubject.create();

    private Context context;
    private BarcodeCapture barcodeCapture;
    /**
     * When true, the cancel button is shown and only products that BarcodeUtils classes as
     * external lights are accepted.
     */
    private boolean externalLightFlow;

    private BarcodeFragment barcodeFragment;

    BarcodePage2(Context context, BarcodeFragment barcodeFragment, boolean externalLightFlow) {
        super(context);
        inflate(context, R.layout.barcode_screen_page2, this);
        // Views are inflated first so the binder can find them by id. Injection sets prefs, which
        // onRetrieved writes to.
        ButterKnife.bind(this);
        PictarApplication.getAppComponent().inject(this);

        this.context = context;
        this.externalLightFlow = externalLightFlow;
        this.barcodeFragment = barcodeFragment;
        // Runs after the fields are assigned because it reads externalLightFlow.
        initUI();
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Completes on the first click on the manual-input text. The default item is used only if
        // the click stream ends without a click.
        return RxView.clicks(BarcodePage2.this.findViewById(R.id.tv_manual_input)).first(new Object());
    }

    @Override
    public Single<?> skipNextPageSignalRx() {
        // Emits once the scanned barcode's photo has been saved
        return subject.firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return RxView.clicks(BarcodePage2.this.findViewById(R.id.cancel_btn)).first(new Object());
    }

    private void initUI() {
        // Adds the underline flag to the existing paint flags instead of replacing them.
        tvManualInput.setPaintFlags(tvManualInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        addBarcodeReaderToLayout();
        cancelBtn.setVisibility(externalLightFlow ? VISIBLE : GONE);
    }

    private void addBarcodeReaderToLayout() {
        // Requires the context to be a BarcodeActivity; any other context throws
        // ClassCastException here.
        FragmentManager fm = ((BarcodeActivity) getContext()).getSupportFragmentManager();
        //noinspection ConstantConditions
        FragmentManager fragmentManager = fm.getFragments().get(0).getChildFragmentManager();

        // The scanner goes into the child fragment manager of the first fragment the activity
        // lists, so that fragment must already be added when this page is built.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Kept in a field so takePhotoOfBarcode can later reach the scanner's camera.
        barcodeCapture = new BarcodeCapture();
        barcodeCapture.setShowFlash(false);
        barcodeCapture.setBarcodeFormat(Barcode.ALL_FORMATS);
        barcodeCapture.shouldAutoFocus(true);
        barcodeCapture.setShowDrawRect(true);

        // Replaces whatever occupies the barcode container. commit only schedules the change, so
        // the scanner is not attached yet when the constructor returns.
        transaction.replace(R.id.barcode, barcodeCapture);
        transaction.commit();
    }

    /**
     * This callback, onBitmapScanned, onRetrievedFailed and onPermissionRequestDenied do nothing;
     * only single-barcode results are acted on.
     */
    @Override
    public void onRetrievedMultiple(Barcode closetToClick, List<BarcodeGraphic> barcodeGraphics) {
    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {
    }

    @Override
    public void onRetrievedFailed(String reason) {
    }

    @Override
    public void onRetrieved(Barcode barcode) {
        // A null type means the barcode is not in the known list, and the scan is then ignored.
        String productType = BarcodeUtils.getProductTypeByBarcode(getContext(), barcode.displayValue);
        if (productType != null) {
            // For example, in the external-light flow a known product that is not a light only
            // shows the error, and nothing is saved or photographed.
            if (externalLightFlow && !BarcodeUtils.productIsExternalLight(productType)) {
                barcodeFragment.showExternalLightErrorMesage();
            } else {
                // The photo completes asynchronously, so the preference writes below happen before
                // the file exists.
                takePhotoOfBarcode();

                prefs.setBarcode(barcode.displayValue);
                prefs.setBarcodeDone(true);
                // Checked again outside the flow test, so a light scanned in the normal flow is
                // also marked as submitted.
                if (BarcodeUtils.productIsExternalLight(productType)) {
                    prefs.setExternalLightBarcodeSubmitted();
                }
            }
        }
    }

    @Override
    public void onPermissionRequestDenied() {
    }

    private void takePhotoOfBarcode() {
        // Both the shutter and raw callbacks are null; the lambda receives the compressed picture
        // bytes.
        barcodeCapture.retrieveCamera().takePicture(null, null, (data, camera) -> {
            Log.v(TAG, "Getting output media file");
            File pictureFile = getOutputMediaFile();
            // Null when storage is not mounted. The photo is then dropped and the skip signal
            // never fires.
            if (pictureFile == null) {
                return;
            }
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                fos.write(data);
                fos.close();

                broadcastNewFile(pictureFile);
                // Reached only after the write and the media broadcast succeed. An IOException is
                // just logged, with no emission.
                subject.onNext(true);
            } catch (FileNotFoundException e) {
                Log.v(TAG, e.getMessage());
            } catch (IOException e) {
                Log.v(TAG, e.getMessage());
            }
        });
    }

    /**
     * Builds the target path as the public DCIM directory plus the app's photo folder name taken
     * from resources.
     */
    private File getOutputMediaFile() {
        String photosDirectory = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                "/" + getContext().getString(R.string.photos_directory_name) +
                "/";

        String state = Environment.getExternalStorageState();
        // Any state other than fully mounted, including read-only, yields null.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        File mediaStorageDir = new File(photosDirectory);
        if (!mediaStorageDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mediaStorageDir.mkdirs();
        }

        // Names have one-second resolution, so two photos taken in the same second get the same
        // name and the later one overwrites the earlier.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String mImageName = "Pictar_" + timeStamp + ".jpg";
        return new File(mediaStorageDir, mImageName);
    }

    private void broadcastNewFile(File pictureFile) {
        // Asks the media scanner to index the new file so it appears in galleries.
        Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(pictureFile.getAbsolutePath())));
        getContext().sendBroadcast(intent);
    }
}
