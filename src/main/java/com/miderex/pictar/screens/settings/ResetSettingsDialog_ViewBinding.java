/*
 * ButterKnife binding for ResetSettingsDialog that finds the reset and cancel buttons in the
 * dialog's view tree and stores them in the dialog's fields; unbind clears them again. Unbinding
 * is one-shot, and a second unbind throws.
 */
package com.miderex.pictar.screens.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ResetSettingsDialog_ViewBinding implements Unbinder {
  private ResetSettingsDialog target;

  @UiThread
  public ResetSettingsDialog_ViewBinding(ResetSettingsDialog target) {
    // When no root view is given, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetSettingsDialog_ViewBinding(ResetSettingsDialog target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing or the view is not a Button.
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'reset'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetSettingsDialog target = this.target;
    // Nulling target before clearing the fields is what makes a repeated call detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reset = null;
    target.cancel = null;
  }
}
