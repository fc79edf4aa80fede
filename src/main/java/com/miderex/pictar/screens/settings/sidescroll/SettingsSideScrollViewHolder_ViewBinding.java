/*
 * ButterKnife binding for the settings side scroll row. The constructor looks up three views in
 * the row and stores them in the holder's fields. unbind() clears those fields and drops the
 * target.
 */
package com.miderex.pictar.screens.settings.sidescroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SettingsSideScrollViewHolder_ViewBinding implements Unbinder {
  private SettingsSideScrollViewHolder target;

  public SettingsSideScrollViewHolder_ViewBinding(SettingsSideScrollViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, and names the field
    // in the message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.side_scroll_icon, "field 'imageView'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SettingsSideScrollViewHolder target = this.target;
    // A second unbind() call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.imageView = null;
    target.layout = null;
  }
}
