/*
 * Looks up the `reset_btn` and `cancel_btn` views in the dialog, casts both to `Button`, and
 * stores them in `reset` and `cancel`. `unbind` nulls both fields and the target, and can run only
 * once.
 */
package com.miderex.pictar.screens.settings.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ResetSettingsDialog_ViewBinding implements Unbinder {
  private ResetSettingsDialog target;

  public ResetSettingsDialog_ViewBinding(ResetSettingsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetSettingsDialog_ViewBinding(ResetSettingsDialog target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent from the layout or the view is not a
    // `Button`.
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'reset'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel'", Button.class);
  }

  @Override
  public void unbind() {
    ResetSettingsDialog target = this.target;
    // Repeating `unbind` throws, since `target` was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reset = null;
    target.cancel = null;
  }
}
