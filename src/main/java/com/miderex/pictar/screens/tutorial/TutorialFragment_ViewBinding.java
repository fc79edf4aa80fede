/*
 * ButterKnife binding that finds the fragment's pager, dot view and welcome view in the inflated
 * layout and clears them again on unbind.
 */
package com.miderex.pictar.screens.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;
import com.miderex.pictar.view.TutorialVerticalNoScrollViewPager;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  @UiThread
  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    // Required lookups throw an exception that names the field if the id is absent or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", TutorialVerticalNoScrollViewPager.class);
    target.dotsView = Utils.findRequiredViewAsType(source, R.id.dots_view, "field 'dotsView'", PageDotsView.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotsView = null;
    target.welcomeView = null;
  }
}
