/*
 * Finds the `shutter_pressed` view in the dialog, casts it to `Button` and stores it in
 * `shutterPressed`. `unbind` clears that field and the stored target.
 */
package com.miderex.pictar.screens.settings.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ResetPictarCaseDialog_ViewBinding implements Unbinder {
  private ResetPictarCaseDialog target;

  public ResetPictarCaseDialog_ViewBinding(ResetPictarCaseDialog target) {
    // Needs a non-null window whose decor view already holds the content, so it must run after
    // `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPictarCaseDialog_ViewBinding(ResetPictarCaseDialog target, View source) {
    this.target = target;

    target.shutterPressed = Utils.findRequiredViewAsType(source, R.id.shutter_pressed, "field 'shutterPressed'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPictarCaseDialog target = this.target;
    // A second `unbind` throws, because the first one nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shutterPressed = null;
  }
}
