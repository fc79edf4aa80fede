/*
 * Barcode entry page of the intro pager. Every edit of the code field is trimmed and looked up in
 * the product barcode list. A match enables Continue and saves the code to LocalData. In the
 * external-light flow, a matched product that is not an external light shows a blocker instead,
 * and tapping the blocker asks BarcodeFragment to show an error. The constructor must inflate,
 * inject and bind before initLayout and initBarcodeCheck run, because both of those touch bound
 * views. Moving forward or cancelling is exposed as Singles built from clicks.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvotia.analytics.predifined.TapConnectDeviceAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.BarcodeUtils;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class BarcodePage3 extends BarcodePage {
    public
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    public
    @BindView(R.id.continue_blocker)
    View continueBlocker;
    @BindView(R.id.et_code_input)
    EditText etCodeInput;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @Inject
    LocalData prefs;
    private PublishSubject<Boolean> subject = PublishSubject.create();
    /**
     * Parsed once in initBarcodeCheck. productType holds the result of the latest lookup and is
     * null when the current text matched nothing.
     */
    private List<HashMap<String, String>> productBarcodeList;
    private String productType = null;
    private Context context;
    private Activity activity;
    private boolean externalLightFlow;
    private BarcodeFragment barcodeFragment;

    BarcodePage3(Context context, BarcodeFragment barcodeFragment, boolean externalLightFlow) {
        super(context);
        inflate(context, R.layout.barcode_screen_page3, this);
        PictarApplication.getAppComponent().inject(BarcodePage3.this);
        ButterKnife.bind(BarcodePage3.this);
        // The adapter builds a new page each time the pager instantiates this position, so this
        // event is logged once per construction.
        Copilot.getInstance().Report.logEvent(new TapConnectDeviceAnalyticsEvent());
        BarcodePage3.this.context = context;
        BarcodePage3.this.externalLightFlow = externalLightFlow;
        BarcodePage3.this.barcodeFragment = barcodeFragment;
        // initLayout must run before any text change. setContinueBlockerVisibility posts through
        // activity, and activity is only set in initLayout.
        initLayout();
        initBarcodeCheck(context);
    }

    private void initBarcodeCheck(Context context) {
        productBarcodeList = BarcodeUtils.parseBarcodeList(context);
        etCodeInput.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable newTextEntry) {
                // Trimming means surrounding spaces do not prevent a match. productType is
                // overwritten on every edit, so deleting a character after a match replaces it
                // with the lookup result for the shorter text.
                productType = BarcodeUtils.getProductTypeByBarcode(productBarcodeList,
                        newTextEntry.toString().trim());

                // There are three outcomes. If an external-light flow matched a non-external-light
                // product, the blocker is shown and Continue's enabled state is left as it was. If
                // something matched otherwise, the blocker is hidden, Continue is enabled and the
                // code is saved. If nothing matched, the blocker is hidden and Continue is
                // disabled.
                if (productType != null && externalLightFlow && !BarcodeUtils.productIsExternalLight(productType)) {
                    setContinueBlockerVisibility(true);
                } else {
                    setContinueBlockerVisibility(false);
                    tvContinue.setClickable(productType != null);
                    tvContinue.setEnabled(productType != null);
                    if (productType != null) {
                        // The code is saved on every matching edit, so the stored barcode follows
                        // the latest matching text even before Continue is tapped.
                        saveBarcodeData(newTextEntry.toString().trim());
                    }
                }
            }
        });
    }

    private void setContinueBlockerVisibility(boolean value) {
        // Posts to the UI thread through the Activity cast in initLayout. That cast throws
        // ClassCastException if the page was built with a Context that is not an Activity.
        activity.runOnUiThread(() -> {
            continueBlocker.setVisibility(value ? VISIBLE : GONE);
        });
    }
    @OnClick(R.id.continue_blocker)
    public void onContinueBlockerClick() {
        barcodeFragment.showExternalLightErrorMesage();
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Emits on the first click of tv_continue. The default Object is emitted only if the click
        // stream completes without a click.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> skipNextPageSignalRx() {
        // A fresh subject that nothing emits to, so this Single never fires and this page offers
        // no skip.
        return PublishSubject.create().firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return RxView.clicks(findViewById(R.id.cancel_btn)).first(new Object());
    }

    private void saveBarcodeData(String barCodeValue) {
        prefs.setBarcode(barCodeValue);
        prefs.setBarcodeDone(true);
        // External-light products also get their own submitted flag, set in addition to the
        // generic barcode-done flag.
        if (BarcodeUtils.productIsExternalLight(productType)) {
            prefs.setExternalLightBarcodeSubmitted();
        }

    }

    private void initLayout() {
        // Cancel is offered only in the external-light flow. In every other case the button is
        // hidden, with GONE rather than INVISIBLE.
        int visibility = externalLightFlow ? VISIBLE : GONE;
        cancelBtn.setVisibility(visibility);
        activity = (Activity) context;
    }
}
