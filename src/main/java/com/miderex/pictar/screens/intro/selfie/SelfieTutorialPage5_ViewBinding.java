/*
 * Looks up the four views of SelfieTutorialPage5 by id and assigns them to its fields; unbind
 * clears them again.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SelfieTutorialPage5_ViewBinding implements Unbinder {
  private SelfieTutorialPage5 target;

  public SelfieTutorialPage5_ViewBinding(SelfieTutorialPage5 target) {
    // The page is itself a View, so it serves as the root searched for the ids.
    this(target, target);
  }

  public SelfieTutorialPage5_ViewBinding(SelfieTutorialPage5 target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw; the quoted text names the field in
    // that error.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.p3_btn_continue, "field 'buttonContinue'", TextView.class);
    target.white_view = Utils.findRequiredView(source, R.id.white_flash, "field 'white_view'");
  }

  @Override
  public void unbind() {
    SelfieTutorialPage5 target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubText = null;
    target.buttonContinue = null;
    target.white_view = null;
  }
}
