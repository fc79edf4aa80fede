/*
 * Binds and clears the cancelBtn field of a SelfieTutorialPage4. The one-argument constructor
 * searches the page itself for the view, which works because the page is a ViewGroup holding its
 * inflated layout. The lookup fails if the id is missing or the view is not a TextView.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SelfieTutorialPage4_ViewBinding implements Unbinder {
  private SelfieTutorialPage4 target;

  public SelfieTutorialPage4_ViewBinding(SelfieTutorialPage4 target) {
    this(target, target);
  }

  public SelfieTutorialPage4_ViewBinding(SelfieTutorialPage4 target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfieTutorialPage4 target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
  }
}
