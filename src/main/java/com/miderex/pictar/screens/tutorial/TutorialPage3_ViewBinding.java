/*
 * Binds TutorialPage3's three text views and its flash view by id from a source view, and clears
 * them again on unbind. The one-argument constructor uses the page itself as the source. unbind
 * nulls the stored target first, so a second call throws.
 */
package com.miderex.pictar.screens.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage3_ViewBinding implements Unbinder {
  private TutorialPage3 target;

  @UiThread
  public TutorialPage3_ViewBinding(TutorialPage3 target) {
    // The page holds its own inflated layout, so it serves as both the target and the source.
    this(target, target);
  }

  @UiThread
  public TutorialPage3_ViewBinding(TutorialPage3 target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.p3_btn_continue, "field 'buttonContinue'", TextView.class);
    target.white_view = Utils.findRequiredView(source, R.id.white_flash, "field 'white_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPage3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubText = null;
    target.buttonContinue = null;
    target.white_view = null;
  }
}
