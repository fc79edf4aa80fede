/*
 * Binds SelfieTutorialPage4's cancelBtn, looking inside the page itself when no separate source
 * view is given, and clears the field on unbind.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SelfieTutorialPage4_ViewBinding implements Unbinder {
  private SelfieTutorialPage4 target;

  @UiThread
  public SelfieTutorialPage4_ViewBinding(SelfieTutorialPage4 target) {
    // The page is its own view root, because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public SelfieTutorialPage4_ViewBinding(SelfieTutorialPage4 target, View source) {
    this.target = target;

    // Throws if cancel_btn is missing or is not a TextView, so cancelBtn is never left null after
    // binding.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfieTutorialPage4 target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
  }
}
