/*
 * Connects SettingViewHolder's two view fields to the views with ids item_image and item_text
 * inside the given root, and clears them again on unbind.
 */
package com.miderex.pictar.screens.settings.properties;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SettingViewHolder_ViewBinding implements Unbinder {
  private SettingViewHolder target;

  public SettingViewHolder_ViewBinding(SettingViewHolder target, View source) {
    this.target = target;

    // Fails if either view is missing from source or has another type, so the layout must provide
    // both ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingViewHolder target = this.target;
    // Unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textTitle = null;
  }
}
