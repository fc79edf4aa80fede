/*
 * Resolves the page's six annotated views from its view tree and stores them in its fields, and
 * unbind sets them all back to null and drops the target. The one-argument constructor searches
 * the page itself.
 */
package com.miderex.pictar.screens.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage7_ViewBinding implements Unbinder {
  private TutorialPage7 target;

  @UiThread
  public TutorialPage7_ViewBinding(TutorialPage7 target) {
    this(target, target);
  }

  @UiThread
  public TutorialPage7_ViewBinding(TutorialPage7 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // binding fails at the first such field.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    target.textViewSmartWheel = Utils.findRequiredViewAsType(source, R.id.tv_smart_wheel, "field 'textViewSmartWheel'", TextView.class);
    target.imageViewCameraPic = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'imageViewCameraPic'", ImageView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.p7_btn_continue, "field 'btnContinue'", TextView.class);
    // The field type is RecyclerView, so any RecyclerView subclass in the layout is accepted here.
    target.modeScroller = Utils.findRequiredViewAsType(source, R.id.side_scroll_settings, "field 'modeScroller'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPage7 target = this.target;
    // A second unbind throws because the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubText = null;
    target.textViewSmartWheel = null;
    target.imageViewCameraPic = null;
    target.btnContinue = null;
    target.modeScroller = null;
  }
}
