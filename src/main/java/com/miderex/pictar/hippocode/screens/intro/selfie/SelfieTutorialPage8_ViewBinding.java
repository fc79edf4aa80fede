/*
 * Binds six views of a SelfieTutorialPage8 to its fields and clears them again. The constructor
 * looks up each view by id under a source view and casts it to the field's type. unbind nulls the
 * same fields and the stored target, so it must follow construction and can succeed only once per
 * instance.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SelfieTutorialPage8_ViewBinding implements Unbinder {
  private SelfieTutorialPage8 target;

  @UiThread
  public SelfieTutorialPage8_ViewBinding(SelfieTutorialPage8 target) {
    // With one argument, the page is both the object whose fields are filled and the view searched
    // for the ids.
    this(target, target);
  }

  @UiThread
  public SelfieTutorialPage8_ViewBinding(SelfieTutorialPage8 target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.imageViewCameraPic = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'imageViewCameraPic'", ImageView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'btnContinue'", TextView.class);
    target.modeScroller = Utils.findRequiredViewAsType(source, R.id.side_scroll_settings, "field 'modeScroller'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfieTutorialPage8 target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubText = null;
    target.tvDescription = null;
    target.imageViewCameraPic = null;
    target.btnContinue = null;
    target.modeScroller = null;
  }
}
