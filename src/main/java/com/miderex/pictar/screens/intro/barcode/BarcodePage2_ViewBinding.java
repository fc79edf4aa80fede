/*
 * Finds six views of a BarcodePage2 by resource id and stores them in the page's fields, then sets
 * those fields back to null on unbind. Each binding instance supports one bind followed by one
 * unbind.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class BarcodePage2_ViewBinding implements Unbinder {
  private BarcodePage2 target;

  public BarcodePage2_ViewBinding(BarcodePage2 target) {
    // Uses the page itself as the root to search. The page's layout is inflated into it, so every
    // bound id is looked up among its own children.
    this(target, target);
  }

  public BarcodePage2_ViewBinding(BarcodePage2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvManualInput = Utils.findRequiredViewAsType(source, R.id.tv_manual_input, "field 'tvManualInput'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.popup = Utils.findRequiredViewAsType(source, R.id.popup, "field 'popup'", ConstraintLayout.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.popupTv = Utils.findRequiredViewAsType(source, R.id.popup_tv, "field 'popupTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BarcodePage2 target = this.target;
    // After the first unbind, target is null. A second call therefore throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManualInput = null;
    target.cancelBtn = null;
    target.layout = null;
    target.popup = null;
    target.okButton = null;
    target.popupTv = null;
  }
}
