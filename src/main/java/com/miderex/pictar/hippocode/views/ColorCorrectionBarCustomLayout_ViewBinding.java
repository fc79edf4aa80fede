/*
 * Looks up the seekbar by its resource id, stores it in the layout's seekbar field, and clears
 * that field again on unbind.
 */
package com.miderex.pictar.hippocode.views;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ColorCorrectionBarCustomLayout_ViewBinding implements Unbinder {
  private ColorCorrectionBarCustomLayout target;

  public ColorCorrectionBarCustomLayout_ViewBinding(ColorCorrectionBarCustomLayout target) {
    // Passing the target as the source means the seekbar is searched for within the target's own
    // view hierarchy.
    this(target, target);
  }

  public ColorCorrectionBarCustomLayout_ViewBinding(ColorCorrectionBarCustomLayout target,
      View source) {
    this.target = target;

    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    ColorCorrectionBarCustomLayout target = this.target;
    // unbind works once per binding. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
  }
}
