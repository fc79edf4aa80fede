/*
 * ButterKnife binding for SoftenBarCustomLayout that looks up the seekbar under R.id.seekbar in a
 * source view, assigns it to the layout's field and clears it again on unbind.
 */
package com.miderex.pictar.hippocode.views;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SoftenBarCustomLayout_ViewBinding implements Unbinder {
  private SoftenBarCustomLayout target;

  public SoftenBarCustomLayout_ViewBinding(SoftenBarCustomLayout target) {
    this(target, target);
  }

  public SoftenBarCustomLayout_ViewBinding(SoftenBarCustomLayout target, View source) {
    this.target = target;

    // Throws if no view with that id exists or if it is not a SeekBar.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    SoftenBarCustomLayout target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
  }
}
