/*
 * Binds TutorialPage5's subtext and continue text views by id and clears both on unbind. The
 * one-argument constructor uses the page as the source. A second unbind throws because the target
 * is already cleared.
 */
package com.miderex.pictar.screens.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage5_ViewBinding implements Unbinder {
  private TutorialPage5 target;

  @UiThread
  public TutorialPage5_ViewBinding(TutorialPage5 target) {
    this(target, target);
  }

  @UiThread
  public TutorialPage5_ViewBinding(TutorialPage5 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView.
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.p5_btn_continue, "field 'buttonContinue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPage5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSubText = null;
    target.buttonContinue = null;
  }
}
