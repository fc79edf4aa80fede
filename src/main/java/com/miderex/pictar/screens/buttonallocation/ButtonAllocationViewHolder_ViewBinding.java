/*
 * Binds the button row's nested RecyclerView. The constructor finds the view by id in the given
 * source and casts it, throwing if it is missing or of another type. unbind clears the field, and
 * a second unbind throws.
 */
package com.miderex.pictar.screens.buttonallocation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public final class ButtonAllocationViewHolder_ViewBinding implements Unbinder {
  private ButtonAllocationViewHolder target;

  public ButtonAllocationViewHolder_ViewBinding(ButtonAllocationViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.button_allocation_modes_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ButtonAllocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
