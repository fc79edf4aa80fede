/*
 * Looks up six views in a BarcodePage2 by id, checks their types and stores them in the page's
 * fields. unbind clears those fields again, and only once.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class BarcodePage2_ViewBinding implements Unbinder {

    private BarcodePage2 target;

    @UiThread
    public BarcodePage2_ViewBinding(BarcodePage2 target) {
        // Uses the page itself as the root to search for views.
        this(target, target);
    }

    @UiThread
    public BarcodePage2_ViewBinding(BarcodePage2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type. The quoted field
        // name appears in that error.
        target.tvManualInput = Utils.findRequiredViewAsType(source, R.id.tv_manual_input, "field 'tvManualInput'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
        target.popup = Utils.findRequiredViewAsType(source, R.id.popup, "field 'popup'", ConstraintLayout.class);
        target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
        target.popupTv = Utils.findRequiredViewAsType(source, R.id.popup_tv, "field 'popupTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarcodePage2 target = this.target;
        // A second unbind fails here because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so that a repeat call is detected above.
        this.target = null;

        target.tvManualInput = null;
        target.cancelBtn = null;
        target.layout = null;
        target.popup = null;
        target.okButton = null;
        target.popupTv = null;
    }
}
