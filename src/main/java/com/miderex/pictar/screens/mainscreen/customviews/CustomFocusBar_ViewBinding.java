/*
 * Looks up the focus label and seek bar by id in a source view and assigns them to a
 * CustomFocusBar as a TextView and a SeekBar. unbind sets both fields to null and can run only
 * once.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class CustomFocusBar_ViewBinding implements Unbinder {
  private CustomFocusBar target;

  public CustomFocusBar_ViewBinding(CustomFocusBar target) {
    this(target, target);
  }

  public CustomFocusBar_ViewBinding(CustomFocusBar target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, naming the field in
    // the message.
    target.focusNum = Utils.findRequiredViewAsType(source, R.id.focus_num, "field 'focusNum'", TextView.class);
    target.focusBar = Utils.findRequiredViewAsType(source, R.id.focus_bar, "field 'focusBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    CustomFocusBar target = this.target;
    // Rejects a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.focusNum = null;
    target.focusBar = null;
  }
}
