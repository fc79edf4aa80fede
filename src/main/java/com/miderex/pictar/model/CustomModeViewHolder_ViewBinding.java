/*
 * Binding class that ButterKnife pairs with CustomModeViewHolder: the constructor looks up each
 * annotated id in the row view and assigns the view to the holder, and unbind reverses that once.
 */
package com.miderex.pictar.model;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class CustomModeViewHolder_ViewBinding implements Unbinder {
  private CustomModeViewHolder target;

  public CustomModeViewHolder_ViewBinding(CustomModeViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is not found in the row or
    // the view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.et_custom_mode_name, "field 'name'", EditText.class);
    target.btn_edit_custom_mode = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'btn_edit_custom_mode'", ImageView.class);
    target.btn_delete_custom_mode = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'btn_delete_custom_mode'", ImageView.class);
    target.btn_text_custom_mode = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'btn_text_custom_mode'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomModeViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.btn_edit_custom_mode = null;
    target.btn_delete_custom_mode = null;
    target.btn_text_custom_mode = null;
  }
}
