/*
 * Binds TutorialPage4's title, subtext and continue text views and its flash view by id, and nulls
 * them on unbind. Construction with just the page uses the page as its own source view. unbind
 * drops the target first, so a repeat call throws an IllegalStateException.
 */
package com.miderex.pictar.screens.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage4_ViewBinding implements Unbinder {
  private TutorialPage4 target;

  @UiThread
  public TutorialPage4_ViewBinding(TutorialPage4 target) {
    this(target, target);
  }

  @UiThread
  public TutorialPage4_ViewBinding(TutorialPage4 target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    // The same p4_btn_continue id is looked up again in getNextPageSignalRx.
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.p4_btn_continue, "field 'buttonContinue'", TextView.class);
    target.white_view = Utils.findRequiredView(source, R.id.white_flash, "field 'white_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPage4 target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubText = null;
    target.buttonContinue = null;
    target.white_view = null;
  }
}
