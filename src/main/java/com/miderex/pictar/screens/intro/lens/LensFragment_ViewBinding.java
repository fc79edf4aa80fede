/*
 * Binds LensFragment's viewPager and welcomeView from the inflated layout by id; the quoted field
 * name labels the failure when a view is missing. unbind() clears both fields and works once; a
 * second call throws IllegalStateException.
 */
package com.miderex.pictar.screens.intro.lens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class LensFragment_ViewBinding implements Unbinder {
  private LensFragment target;

  public LensFragment_ViewBinding(LensFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", LensVerticalNoScrollViewPager.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
  }

  @Override
  public void unbind() {
    LensFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.welcomeView = null;
  }
}
