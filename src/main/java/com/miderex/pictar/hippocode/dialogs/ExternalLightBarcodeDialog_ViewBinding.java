/*
 * Binds ExternalLightBarcodeDialog's ok_button to its onClickOkButton method and removes that
 * listener on unbind. Clicks pass through ButterKnife's DebouncingOnClickListener, which drops
 * repeat clicks that arrive in quick succession.
 */
package com.miderex.pictar.hippoCode.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ExternalLightBarcodeDialog_ViewBinding implements Unbinder {
  private ExternalLightBarcodeDialog target;

  private View view2131296567;

  @UiThread
  public ExternalLightBarcodeDialog_ViewBinding(ExternalLightBarcodeDialog target) {
    // With no explicit source, views are looked up in the dialog window's decor view, so ok_button
    // must already be in the dialog's content or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalLightBarcodeDialog_ViewBinding(final ExternalLightBarcodeDialog target,
                                                View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onClickOkButton'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOkButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of clearing the listener twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
