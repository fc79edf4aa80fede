/*
 * Finds the external_light_bar SeekBar in the layout and assigns it to the target's field, then
 * clears the field on unbind. If the view is missing, the lookup throws.
 */
package com.miderex.pictar.hippocode.views;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class WhiteBalanceBarCustomLayout_ViewBinding implements Unbinder {
  private WhiteBalanceBarCustomLayout target;

  @UiThread
  public WhiteBalanceBarCustomLayout_ViewBinding(WhiteBalanceBarCustomLayout target) {
    // The layout serves as its own view source.
    this(target, target);
  }

  @UiThread
  public WhiteBalanceBarCustomLayout_ViewBinding(WhiteBalanceBarCustomLayout target, View source) {
    this.target = target;

    target.externalLightBar = Utils.findRequiredViewAsType(source, R.id.external_light_bar, "field 'externalLightBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteBalanceBarCustomLayout target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.externalLightBar = null;
  }
}
