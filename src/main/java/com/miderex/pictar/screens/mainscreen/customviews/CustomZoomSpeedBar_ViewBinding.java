/*
 * Looks up the seek bar and the six label views inside a given root view, stores them into a
 * CustomZoomSpeedBar's fields, and clears those fields again on unbind. The one-argument
 * constructor uses the target view itself as the root to search.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class CustomZoomSpeedBar_ViewBinding implements Unbinder {
  private CustomZoomSpeedBar target;

  public CustomZoomSpeedBar_ViewBinding(CustomZoomSpeedBar target) {
    this(target, target);
  }

  public CustomZoomSpeedBar_ViewBinding(CustomZoomSpeedBar target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has another type, so a layout
    // lacking any of these views fails at binding rather than leaving a null field.
    target.zoomSpeedBar = Utils.findRequiredViewAsType(source, R.id.zoomSpeedSeekBar, "field 'zoomSpeedBar'", SeekBar.class);
    // The arguments run in label order 1 to 6, which fixes the list indices the zoom bar uses to
    // match labels to progress values.
    target.zoomProgressValues = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.zoomProgress_1, "field 'zoomProgressValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zoomProgress_2, "field 'zoomProgressValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zoomProgress_3, "field 'zoomProgressValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zoomProgress_4, "field 'zoomProgressValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zoomProgress_5, "field 'zoomProgressValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zoomProgress_6, "field 'zoomProgressValues'", TextView.class));
  }

  @Override
  public void unbind() {
    CustomZoomSpeedBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind call fail the check above and throw.
    this.target = null;

    target.zoomSpeedBar = null;
    target.zoomProgressValues = null;
  }
}
