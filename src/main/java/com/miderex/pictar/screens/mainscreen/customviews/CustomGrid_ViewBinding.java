/*
 * Binds CustomGrid's inner ConstraintLayout, four grid lines and container by id from a source
 * view; the one-argument constructor searches the grid itself. Only the layout is type-checked,
 * while the other five are taken as plain View. unbind sets all six fields to null and throws if
 * it is called twice.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class CustomGrid_ViewBinding implements Unbinder {
  private CustomGrid target;

  public CustomGrid_ViewBinding(CustomGrid target) {
    this(target, target);
  }

  public CustomGrid_ViewBinding(CustomGrid target, View source) {
    this.target = target;

    // Throws if grid_View is missing or is not a ConstraintLayout.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.grid_View, "field 'constraintLayout'", ConstraintLayout.class);
    // These lookups only require the ids to exist, since any View type is accepted.
    target.ver1 = Utils.findRequiredView(source, R.id.vertical1, "field 'ver1'");
    target.ver2 = Utils.findRequiredView(source, R.id.vertical2, "field 'ver2'");
    target.horiz1 = Utils.findRequiredView(source, R.id.horizontal1, "field 'horiz1'");
    target.horiz2 = Utils.findRequiredView(source, R.id.horizontal2, "field 'horiz2'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    CustomGrid target = this.target;
    // target is cleared before the fields, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.ver1 = null;
    target.ver2 = null;
    target.horiz1 = null;
    target.horiz2 = null;
    target.container = null;
  }
}
