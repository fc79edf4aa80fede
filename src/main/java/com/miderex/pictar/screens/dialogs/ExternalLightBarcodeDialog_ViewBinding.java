/*
 * Connects the dialog's OK button to its onClickOkButton handler and removes that connection on
 * unbind. The one-argument constructor looks up views under the dialog window's decor view, and
 * unbind may run only once.
 */
package com.miderex.pictar.screens.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ExternalLightBarcodeDialog_ViewBinding implements Unbinder {
  private ExternalLightBarcodeDialog target;

  private View view7f0a01a7;

  public ExternalLightBarcodeDialog_ViewBinding(ExternalLightBarcodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExternalLightBarcodeDialog_ViewBinding(final ExternalLightBarcodeDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.ok_button is not found under source, so a layout without it
    // fails at construction.
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onClickOkButton'");
    view7f0a01a7 = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run,
    // so quick repeated taps reach onClickOkButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOkButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // target.
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
  }
}
