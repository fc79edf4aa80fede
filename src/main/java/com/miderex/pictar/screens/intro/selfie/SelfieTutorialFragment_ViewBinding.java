/*
 * Binds the fragment's pager and welcome view from an inflated layout, and clears them again. The
 * constructor looks up both views by id in source and fails if either is missing or the pager has
 * the wrong type. unbind nulls both fields and may succeed only once.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SelfieTutorialFragment_ViewBinding implements Unbinder {
  private SelfieTutorialFragment target;

  public SelfieTutorialFragment_ViewBinding(SelfieTutorialFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", SelfieTutorialVerticalNoScrollViewPager.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
  }

  @Override
  public void unbind() {
    SelfieTutorialFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.welcomeView = null;
  }
}
