/*
 * ButterKnife binding that finds the page's cancel button and clears it again on unbind.
 */
package com.miderex.pictar.screens.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage1_ViewBinding implements Unbinder {
  private TutorialPage1 target;

  @UiThread
  public TutorialPage1_ViewBinding(TutorialPage1 target) {
    // Uses the page itself as the lookup root, matching ButterKnife.bind(this) in the page
    // constructor.
    this(target, target);
  }

  @UiThread
  public TutorialPage1_ViewBinding(TutorialPage1 target, View source) {
    this.target = target;

    // Throws if cancel_btn is missing or is not a TextView.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPage1 target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
  }
}
