/*
 * Binds ExternalLightFragment's viewPager and welcomeView to views from the inflated layout, and
 * nulls them again on unbind.
 */
package com.miderex.pictar.screens.intro.external_light;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ExternalLightFragment_ViewBinding implements Unbinder {
  private ExternalLightFragment target;

  public ExternalLightFragment_ViewBinding(ExternalLightFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.viewpager is missing from source or has the wrong
    // type. The error message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ExternalLightVerticalNoScrollViewPager.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
  }

  @Override
  public void unbind() {
    ExternalLightFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.welcomeView = null;
  }
}
