/*
 * Binds four views of a BarcodePage3 and routes clicks on the continue_blocker view to
 * onContinueBlockerClick. Unbind nulls the fields and detaches that listener, so the blocker view
 * is kept in its own field for that purpose.
 */
package com.miderex.pictar.screens.intro.barcode;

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
   * Kept so unbind can remove the click listener after the target's fields have been cleared.
   */
  private View continueBlockerView;

  public BarcodePage3_ViewBinding(BarcodePage3 target) {
    this(target, target);
  }

  public BarcodePage3_ViewBinding(final BarcodePage3 target, View source) {
    this.target = target;

    View view;
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'etCodeInput'", EditText.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    // Throws if the id is absent. The description names both the field and the method because one
    // view serves both.
    view = Utils.findRequiredView(source, R.id.continue_blocker, "field 'continueBlocker' and method 'onContinueBlockerClick'");
    target.continueBlocker = view;
    continueBlockerView = view;
    // The debouncing listener filters quick repeated taps, so a burst of taps normally reaches
    // onContinueBlockerClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueBlockerClick();
      }
    });
  }

  @Override
  public void unbind() {
    BarcodePage3 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCodeInput = null;
    target.tvContinue = null;
    target.cancelBtn = null;
    target.continueBlocker = null;

    // The anonymous listener captures target. Removing it stops the view from keeping the page
    // reachable after unbind.
    continueBlockerView.setOnClickListener(null);
    continueBlockerView = null;
  }
}
