/*
 * Assigns the fragment's flashScroller field from the inflated view and clears it on unbind, which
 * throws if called a second time.
 */
package com.miderex.pictar.screens.flashslide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class FlashSliderFragment_ViewBinding implements Unbinder {
  private FlashSliderFragment target;

  public FlashSliderFragment_ViewBinding(FlashSliderFragment target, View source) {
    this.target = target;

    // Throws if R.id.flash_scroll_settings is not found under source or is not a RecyclerView.
    target.flashScroller = Utils.findRequiredViewAsType(source, R.id.flash_scroll_settings, "field 'flashScroller'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlashSliderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashScroller = null;
  }
}
