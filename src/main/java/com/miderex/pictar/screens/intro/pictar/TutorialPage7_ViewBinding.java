/*
 * Binds TutorialPage7's six view fields, from title text to mode list, to views looked up by id in
 * a source view, and unbind nulls all six once; ButterKnife.bind(this) in the page's constructor
 * goes through this class.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage7_ViewBinding implements Unbinder {
  private TutorialPage7 target;

  /**
   * The page is its own source, so ids are looked up among its inflated children.
   */
  public TutorialPage7_ViewBinding(TutorialPage7 target) {
    this(target, target);
  }

  public TutorialPage7_ViewBinding(TutorialPage7 target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    target.textViewSmartWheel = Utils.findRequiredViewAsType(source, R.id.tv_smart_wheel, "field 'textViewSmartWheel'", TextView.class);
    target.imageViewCameraPic = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'imageViewCameraPic'", ImageView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.p7_btn_continue, "field 'btnContinue'", TextView.class);
    // Each lookup fails at bind time if its id is missing or the view has another type, so the
    // layout must hold all six.
    target.modeScroller = Utils.findRequiredViewAsType(source, R.id.side_scroll_settings, "field 'modeScroller'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TutorialPage7 target = this.target;
    // Guards against a second unbind, after target has been cleared.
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
