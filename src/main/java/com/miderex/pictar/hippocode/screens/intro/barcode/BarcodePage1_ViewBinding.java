/*
 * Binds the BarcodePage1 cancel button and clears it on unbind.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class BarcodePage1_ViewBinding implements Unbinder {
  private BarcodePage1 target;

  @UiThread
  public BarcodePage1_ViewBinding(BarcodePage1 target) {
    // The page is its own view root, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public BarcodePage1_ViewBinding(BarcodePage1 target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodePage1 target = this.target;
    // Unbinding twice throws, because the first unbind nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
  }
}
