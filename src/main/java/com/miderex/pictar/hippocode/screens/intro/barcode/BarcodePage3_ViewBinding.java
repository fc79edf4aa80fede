/*
 * Looks up four views of a BarcodePage3 by id and stores them in its fields. It also routes clicks
 * on the continue blocker to onContinueBlockerClick. unbind reverses all of it and may run only
 * once.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class BarcodePage3_ViewBinding implements Unbinder {

    private BarcodePage3 target;

    /**
     * Kept so unbind can detach the click listener after the page's field is cleared.
     */
    private View continueBlockerView;

    @UiThread
    public BarcodePage3_ViewBinding(BarcodePage3 target) {
        this(target, target);
    }

    @UiThread
    public BarcodePage3_ViewBinding(final BarcodePage3 target, View source) {
        this.target = target;

        View view;
        target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'etCodeInput'", EditText.class);
        target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        // Looked up without a type check because the field is a plain View. The message names both
        // the field and the click method.
        view = Utils.findRequiredView(source, R.id.continue_blocker, "field 'continueBlocker' and method 'onContinueBlockerClick'");
        target.continueBlocker = view;
        continueBlockerView = view;
        // The debouncing listener collapses rapid repeated clicks, so the error request fires once
        // per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueBlockerClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BarcodePage3 target = this.target;
        // A second unbind fails here because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCodeInput = null;
        target.tvContinue = null;
        target.cancelBtn = null;
        target.continueBlocker = null;

        // Removing the listener stops the view from holding a reference to the page.
        continueBlockerView.setOnClickListener(null);
        continueBlockerView = null;
    }
}
