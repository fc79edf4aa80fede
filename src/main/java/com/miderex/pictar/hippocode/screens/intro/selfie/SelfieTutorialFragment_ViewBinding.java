/*
 * Binds the fragment's viewPager and welcomeView from an inflated view tree and clears both fields
 * on unbind.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SelfieTutorialFragment_ViewBinding implements Unbinder {
  private SelfieTutorialFragment target;

  @UiThread
  public SelfieTutorialFragment_ViewBinding(SelfieTutorialFragment target, View source) {
    this.target = target;

    // Required lookups: if either id is missing from source, or viewpager is not a
    // SelfieTutorialVerticalNoScrollViewPager, binding throws instead of leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", SelfieTutorialVerticalNoScrollViewPager.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfieTutorialFragment target = this.target;
    // unbind works only once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.welcomeView = null;
  }
}
