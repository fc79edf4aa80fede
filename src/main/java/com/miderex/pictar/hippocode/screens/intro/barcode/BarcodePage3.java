/*
 * Lets the user type a product barcode by hand as one page of the barcode walkthrough. Each text
 * change is trimmed and looked up in a barcode list parsed once at construction. A known code
 * enables the continue text and is saved to preferences at once; an unknown code disables it. In
 * the external-light flow, a known product that is not a light instead shows a blocker overlay,
 * and clicking it asks the owning fragment for its error message. Continue and cancel clicks drive
 * the page signals.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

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

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippoCode.utils.BarcodeUtils;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class BarcodePage3 extends BarcodePage {
    @BindView(R.id.tv_continue)
    TextView tvContinue;

    @BindView(R.id.et_code_input)
    EditText etCodeInput;

    @BindView(R.id.cancel_btn)
    public TextView cancelBtn;

    @BindView(R.id.continue_blocker)
    public View continueBlocker;

    @Inject
    LocalData prefs;

    /**
     * Set in initLayout and used only to post blocker changes to the UI thread.
     */
    private Activity activity;

    private List<HashMap<String, String>> productBarcodeList;
    private PublishSubject<Boolean> subject = PublishSubject.create();

    /**
     * Result of the latest lookup. saveBarcodeData reads it, so it must be set before that call.
     */
    private String productType = null;
    private boolean externalLightFlow;
    private Context context;

    private BarcodeFragment barcodeFragment;

    BarcodePage3(final Context context, BarcodeFragment barcodeFragment, boolean externalLightFlow) {
        super(context);
        inflate(context, R.layout.barcode_screen_page3, this);

        PictarApplication.getAppComponent().inject(this);
        ButterKnife.bind(this);

        this.context = context;
        this.externalLightFlow = externalLightFlow;
        this.barcodeFragment = barcodeFragment;

        // initLayout must run first because it sets activity, which the blocker updates rely on.
        initLayout();
        initBarcodeCheck(context);
    }

    private void initBarcodeCheck(final Context context) {
        // Parsed once; every keystroke looks up this cached list.
        productBarcodeList = BarcodeUtils.parseBarcodeList(context);
        etCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming lets input with surrounding spaces still match; " 123 " is looked up as
                // "123".
                productType = BarcodeUtils.getProductTypeByBarcode(productBarcodeList, s.toString().trim());
                if (productType != null && externalLightFlow && !BarcodeUtils.productIsExternalLight(productType)) {
                    setContinueBlockerVisibility(true);
                } else {
                    setContinueBlockerVisibility(false);
                    // Continue is clickable and enabled exactly when the trimmed text is a known
                    // code.
                    tvContinue.setClickable(productType != null);
                    tvContinue.setEnabled(productType != null);
                    if (productType != null) {
                        // Saved on every change that yields a known code, so preferences hold the
                        // latest valid entry. Editing to an unknown code leaves the stored value
                        // as it was.
                        saveBarcodeData(s.toString().trim());
                    }
                }
            }
        });
    }

    private void setContinueBlockerVisibility(boolean toShow) {
        // Posted through the activity so the visibility change runs on the UI thread.
        activity.runOnUiThread(() -> {
            continueBlocker.setVisibility(toShow ? VISIBLE : GONE);
        });
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        return RxView.clicks(BarcodePage3.this.findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> skipNextPageSignalRx() {
        // Only user action can call to next page
        return PublishSubject.create().firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return RxView.clicks(BarcodePage3.this.findViewById(R.id.cancel_btn)).first(new Object());
    }

    private void saveBarcodeData(String barcode) {
        prefs.setBarcode(barcode);
        prefs.setBarcodeDone(true);
        if (BarcodeUtils.productIsExternalLight(productType)) {
            prefs.setExternalLightBarcodeSubmitted();
        }
    }

    private void initLayout() {
        this.cancelBtn.setVisibility(externalLightFlow ? VISIBLE : GONE);
        // The context must be an Activity; otherwise this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @OnClick(R.id.continue_blocker)
    public void onContinueBlockerClick() {
        barcodeFragment.showExternalLightErrorMesage();
    }
}
