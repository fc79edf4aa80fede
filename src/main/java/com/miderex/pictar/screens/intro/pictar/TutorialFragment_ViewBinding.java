/*
 * ButterKnife binding for TutorialFragment. The constructor finds the pager, dots and welcome
 * views by id in the inflated layout and assigns them to the fragment's fields, and unbind nulls
 * them again. A missing id or a view of the wrong type makes the lookup throw.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;
import com.miderex.pictar.view.TutorialVerticalNoScrollViewPager;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", TutorialVerticalNoScrollViewPager.class);
    target.dotsView = Utils.findRequiredViewAsType(source, R.id.dots_view, "field 'dotsView'", PageDotsView.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotsView = null;
    target.welcomeView = null;
  }
}
