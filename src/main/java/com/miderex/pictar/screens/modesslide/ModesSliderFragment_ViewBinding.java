/*
 * Finds the required RecyclerView with id side_scroll_settings in the inflated layout and assigns
 * it to modeScroller; unbind clears that field and the target.
 */
package com.miderex.pictar.screens.modesslide;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ModesSliderFragment_ViewBinding implements Unbinder {
  private ModesSliderFragment target;

  @UiThread
  public ModesSliderFragment_ViewBinding(ModesSliderFragment target, View source) {
    this.target = target;

    target.modeScroller = Utils.findRequiredViewAsType(source, R.id.side_scroll_settings, "field 'modeScroller'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModesSliderFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeScroller = null;
  }
}
