/*
 * Connects ActivationScreenFragment's title, activate text and three product images to their
 * fields. Clicks on tvActivate, tvIntro and layout are routed to onActivateSelected,
 * onIntroSelected and onExitClick. The clicked views are kept in fields so unbind can remove their
 * listeners and null every reference. Each lookup throws if a required view is missing from the
 * source.
 */
package com.miderex.pictar.screens.chooser.activationscreen;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ActivationScreenFragment_ViewBinding implements Unbinder {
  private ActivationScreenFragment target;

  private View view2131296726;

  private View view2131296728;

  private View view2131296513;

  @UiThread
  public ActivationScreenFragment_ViewBinding(final ActivationScreenFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvActivate is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tvActivate, "field 'tvActivate' and method 'onActivateSelected'");
    target.tvActivate = Utils.castView(view, R.id.tvActivate, "field 'tvActivate'", TextView.class);
    view2131296726 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateSelected();
      }
    });
    target.pro_iv = Utils.findRequiredViewAsType(source, R.id.pro_iv, "field 'pro_iv'", ImageView.class);
    target.el_iv = Utils.findRequiredViewAsType(source, R.id.el_iv, "field 'el_iv'", ImageView.class);
    target.wide_iv = Utils.findRequiredViewAsType(source, R.id.wide_iv, "field 'wide_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvIntro, "method 'onIntroSelected'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only onIntroSelected receives the clicked view.
        target.onIntroSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'onExitClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivationScreenFragment target = this.target;
    // Clearing this.target first makes any later unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvActivate = null;
    target.pro_iv = null;
    target.el_iv = null;
    target.wide_iv = null;

    // Listeners are removed so the views no longer call into the fragment.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
