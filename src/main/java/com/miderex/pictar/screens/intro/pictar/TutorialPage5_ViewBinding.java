/*
 * Binds TutorialPage5's subtext and continue-button fields to views found by id in a source view,
 * and unbind clears both fields again; a binding can be undone once, after which unbind throws.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage5_ViewBinding implements Unbinder {
  private TutorialPage5 target;

  public TutorialPage5_ViewBinding(TutorialPage5 target) {
    this(target, target);
  }

  public TutorialPage5_ViewBinding(TutorialPage5 target, View source) {
    this.target = target;

    // Fails at bind time if either id is missing or its view is not a TextView.
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.p5_btn_continue, "field 'buttonContinue'", TextView.class);
  }

  @Override
  public void unbind() {
    TutorialPage5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSubText = null;
    target.buttonContinue = null;
  }
}
