/*
 * Binds a ButtonAllocationFragment's layout: it assigns the RecyclerView field and routes clicks
 * on the close button to onCloseClick. unbind reverses both, nulling the field and detaching the
 * listener, and may run only once.
 */
package com.miderex.pictar.screens.buttonallocation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public final class ButtonAllocationFragment_ViewBinding implements Unbinder {
  private ButtonAllocationFragment target;

  private View view7f0a0066;

  public ButtonAllocationFragment_ViewBinding(final ButtonAllocationFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not a RecyclerView, so a layout
    // mismatch shows up here and not as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.button_allocation_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_allocation_close_button, "method 'onCloseClick'");
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is cleared, so its
    // recyclerView can still be nulled.
    ButtonAllocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the anonymous listener drops its reference to the fragment.
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
  }
}
