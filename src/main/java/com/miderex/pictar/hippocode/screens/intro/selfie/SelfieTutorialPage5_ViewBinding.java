/*
 * ButterKnife binding for the photo-taking tutorial step. The constructor looks up the title,
 * subtext, continue button and flash overlay by id and assigns them to the page's fields, and
 * unbind sets the same fields back to null.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SelfieTutorialPage5_ViewBinding implements Unbinder {
  private SelfieTutorialPage5 target;

  @UiThread
  public SelfieTutorialPage5_ViewBinding(SelfieTutorialPage5 target) {
    // The page is itself the view, so it is also used as the root that the lookups search.
    this(target, target);
  }

  @UiThread
  public SelfieTutorialPage5_ViewBinding(SelfieTutorialPage5 target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.p3_btn_continue, "field 'buttonContinue'", TextView.class);
    target.white_view = Utils.findRequiredView(source, R.id.white_flash, "field 'white_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfieTutorialPage5 target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubText = null;
    target.buttonContinue = null;
    target.white_view = null;
  }
}
