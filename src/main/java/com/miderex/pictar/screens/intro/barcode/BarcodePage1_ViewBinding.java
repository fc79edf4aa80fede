/*
 * Binds the page's cancel button and clears it on unbind, which is allowed only once.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class BarcodePage1_ViewBinding implements Unbinder {
  private BarcodePage1 target;

  public BarcodePage1_ViewBinding(BarcodePage1 target) {
    // The page is itself the view root, so it serves as both the binding target and the lookup
    // source.
    this(target, target);
  }

  public BarcodePage1_ViewBinding(BarcodePage1 target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    BarcodePage1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
  }
}
