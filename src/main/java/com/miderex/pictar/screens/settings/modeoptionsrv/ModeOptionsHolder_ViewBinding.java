/*
 * ButterKnife binding for ModeOptionsHolder. The constructor looks up the text and image views by
 * id in the row view and writes them into the holder's fields, and unbind nulls them. The binder
 * keeps a reference to the holder until unbind, which can succeed only once.
 */
package com.miderex.pictar.screens.settings.modeoptionsrv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ModeOptionsHolder_ViewBinding implements Unbinder {
  private ModeOptionsHolder target;

  @UiThread
  public ModeOptionsHolder_ViewBinding(ModeOptionsHolder target, View source) {
    this.target = target;

    // Throws with the field name in the message if the view is missing or of the wrong type.
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemTv'", TextView.class);
    target.itemIv = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModeOptionsHolder target = this.target;
    // After the first unbind, target is null, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
    target.itemIv = null;
  }
}
