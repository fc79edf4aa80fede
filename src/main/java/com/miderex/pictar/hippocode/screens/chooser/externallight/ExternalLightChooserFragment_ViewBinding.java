/*
 * Connects the fragment to its inflated layout: it finds tvNo, tvYes and the layout view, stores
 * the two text views in the fragment, and attaches debouncing click listeners that call
 * onNoSelected, onYesSelected and onExitClick. unbind reverses all of this and may run only once.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ExternalLightChooserFragment_ViewBinding implements Unbinder {
  private ExternalLightChooserFragment target;

  /**
   * viewSource, view2 and view3 keep the clicked views so unbind can remove their listeners.
   */
  private View viewSource;

  private View view2;

  private View view3;

  @UiThread
  public ExternalLightChooserFragment_ViewBinding(
      final ExternalLightChooserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onNoSelected'");
    target.tvNo = Utils.castView(view, R.id.tvNo, "field 'tvNo'", TextView.class);
    viewSource = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onNoSelected();
          }
        });
    view = Utils.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onYesSelected'");
    target.tvYes = Utils.castView(view, R.id.tvYes, "field 'tvYes'", TextView.class);
    view2 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onYesSelected();
          }
        });
    view = Utils.findRequiredView(source, R.id.layout, "method 'onExitClick'");
    view3 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onExitClick();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalLightChooserFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvYes = null;

    // Removing the listeners keeps later taps on these views from reaching a fragment that has
    // been unbound.
    viewSource.setOnClickListener(null);
    viewSource = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
