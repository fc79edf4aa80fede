/*
 * ButterKnife binding for TutorialPage1. The one-argument constructor uses the page itself as the
 * view root, finds the cancel button by id and assigns it. unbind clears the field and throws if
 * it is called a second time.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage1_ViewBinding implements Unbinder {
  private TutorialPage1 target;

  public TutorialPage1_ViewBinding(TutorialPage1 target) {
    this(target, target);
  }

  public TutorialPage1_ViewBinding(TutorialPage1 target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TutorialPage1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
  }
}
