/*
 * ButterKnife binding for ExternalLightFragment: the constructor looks up the pager and welcome
 * view in the inflated layout and assigns them to the fragment, and unbind clears both fields.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ExternalLightFragment_ViewBinding implements Unbinder {
  private ExternalLightFragment target;

  @UiThread
  public ExternalLightFragment_ViewBinding(ExternalLightFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the pager type, naming
    // the quoted field in the error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ExternalLightVerticalNoScrollViewPager.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalLightFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.welcomeView = null;
  }
}
