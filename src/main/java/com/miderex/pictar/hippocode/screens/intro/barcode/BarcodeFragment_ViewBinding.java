/*
 * Binds the BarcodeFragment pager and welcome view, and wires the lets-go button to onButtonClick
 * through a debouncing click listener; unbind clears all of these.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class BarcodeFragment_ViewBinding implements Unbinder {
  private BarcodeFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View btnLetsGoView;

  @UiThread
  public BarcodeFragment_ViewBinding(final BarcodeFragment target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted description when the layout lacks the id, so the
    // layout and these fields must stay in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", BarcodeNoScrollViewPager.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_lets_go, "method 'onButtonClick'");
    btnLetsGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final BarcodeFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.welcomeView = null;

    btnLetsGoView.setOnClickListener(null);
    btnLetsGoView = null;
  }
}
