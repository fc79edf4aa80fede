/*
 * Binds the fragment's pager, welcome view and start button from the inflated layout. Clicks on
 * the button reach onButtonClick through a debouncing listener, and unbind undoes every binding.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class BarcodeFragment_ViewBinding implements Unbinder {
  private BarcodeFragment target;

  private View btnLetsGoView;

  public BarcodeFragment_ViewBinding(final BarcodeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout and names the field or method in the
    // message, so a renamed view fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", BarcodeNoScrollViewPager.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
    view = Utils.findRequiredView(source, R.id.btn_lets_go, "method 'onButtonClick'");
    btnLetsGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    BarcodeFragment target = this.target;
    // Unbinding is allowed once; a second call throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.welcomeView = null;

    btnLetsGoView.setOnClickListener(null);
    btnLetsGoView = null;
  }
}
