/*
 * Binds TutorialPage6's continue button and exposure slider to views found by id, and unbind nulls
 * both fields once; ButterKnife.bind(this) in the page's constructor goes through this class.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;
import com.miderex.pictar.screens.mainscreen.customviews.CustomExposureCompensationSlider;

public class TutorialPage6_ViewBinding implements Unbinder {
  private TutorialPage6 target;

  public TutorialPage6_ViewBinding(TutorialPage6 target) {
    this(target, target);
  }

  public TutorialPage6_ViewBinding(TutorialPage6 target, View source) {
    this.target = target;

    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.p6_btn_continue, "field 'buttonContinue'", TextView.class);
    // The slider view must be a CustomExposureCompensationSlider; a missing view or another type
    // fails at bind time.
    target.exposureCompensationSlider = Utils.findRequiredViewAsType(source, R.id.exposure_compensation, "field 'exposureCompensationSlider'", CustomExposureCompensationSlider.class);
  }

  @Override
  public void unbind() {
    TutorialPage6 target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonContinue = null;
    target.exposureCompensationSlider = null;
  }
}
