/*
 * Looks up the continue button and exposure slider in the page's view tree and assigns them to the
 * annotated fields, and unbind clears them again. The one-argument constructor uses the page
 * itself as the search root.
 */
package com.miderex.pictar.screens.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;
import com.miderex.pictar.screens.mainscreen.customviews.CustomExposureCompensationSlider;

public class TutorialPage6_ViewBinding implements Unbinder {
  private TutorialPage6 target;

  @UiThread
  public TutorialPage6_ViewBinding(TutorialPage6 target) {
    this(target, target);
  }

  @UiThread
  public TutorialPage6_ViewBinding(TutorialPage6 target, View source) {
    this.target = target;

    // Throws if a view is absent or of another type, so the layout must contain both ids with
    // matching types.
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.p6_btn_continue, "field 'buttonContinue'", TextView.class);
    target.exposureCompensationSlider = Utils.findRequiredViewAsType(source, R.id.exposure_compensation, "field 'exposureCompensationSlider'", CustomExposureCompensationSlider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPage6 target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonContinue = null;
    target.exposureCompensationSlider = null;
  }
}
