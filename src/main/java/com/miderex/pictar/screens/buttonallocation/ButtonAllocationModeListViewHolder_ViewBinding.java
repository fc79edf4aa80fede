/*
 * Finds the button_purpose_text view in one list row and stores it as the holder's
 * VerticalTextView field; unbind clears it again.
 */
package com.miderex.pictar.screens.buttonallocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;
import com.miderex.pictar.view.VerticalTextView;

public final class ButtonAllocationModeListViewHolder_ViewBinding implements Unbinder {
  private ButtonAllocationModeListViewHolder target;

  public ButtonAllocationModeListViewHolder_ViewBinding(ButtonAllocationModeListViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks the id or that view is not a VerticalTextView.
    target.buttonPurposeTextView = Utils.findRequiredViewAsType(source, R.id.button_purpose_text, "field 'buttonPurposeTextView'", VerticalTextView.class);
  }

  @Override
  public void unbind() {
    ButtonAllocationModeListViewHolder target = this.target;
    // this.target is cleared before the field, so a second unbind throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonPurposeTextView = null;
  }
}
