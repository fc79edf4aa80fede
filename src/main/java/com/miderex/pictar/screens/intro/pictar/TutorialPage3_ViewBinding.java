/*
 * ButterKnife binding for TutorialPage3 that looks up four views by id in the source view and
 * assigns them to the page's fields; unbind clears them again. ButterKnife.bind(this) in the page
 * goes through the one-argument constructor, which uses the page as both target and source, so the
 * layout must already be inflated.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage3_ViewBinding implements Unbinder {
  private TutorialPage3 target;

  public TutorialPage3_ViewBinding(TutorialPage3 target) {
    this(target, target);
  }

  public TutorialPage3_ViewBinding(TutorialPage3 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or holds a view of another type, so
    // these ids must match the page's layout.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.p3_btn_continue, "field 'buttonContinue'", TextView.class);
    target.white_view = Utils.findRequiredView(source, R.id.white_flash, "field 'white_view'");
  }

  @Override
  public void unbind() {
    TutorialPage3 target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubText = null;
    target.buttonContinue = null;
    target.white_view = null;
  }
}
