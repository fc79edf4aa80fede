/*
 * Wires the fragment's five timer ImageViews and its background layout from an inflated view tree.
 * The constructor looks up each required id, stores the ImageViews into the fragment's fields and
 * attaches debouncing click listeners that call onItemSelected or onExitClick. unbind reverses
 * this by nulling the fields and detaching every listener, and it can succeed only once. The
 * fragment creates this binding through ButterKnife.bind in onCreateView.
 */
package com.miderex.pictar.screens.chooser.timer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TimerChooserFragment_ViewBinding implements Unbinder {
  private TimerChooserFragment target;

  /**
   * The looked-up views are kept so that unbind can detach their listeners without searching the
   * tree again.
   */
  private View timerOffView;

  private View timer5View;

  private View timer10View;

  private View timer15View;

  private View timer3View;

  private View layoutView;

  public TimerChooserFragment_ViewBinding(final TimerChooserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method, if the id is absent
    // from the layout, so every listed id must exist.
    view = Utils.findRequiredView(source, R.id.timer_off, "field 'timer_off' and method 'onItemSelected'");
    // castView throws if the found view is not an ImageView.
    target.timer_off = Utils.castView(view, R.id.timer_off, "field 'timer_off'", ImageView.class);
    timerOffView = view;
    // DebouncingOnClickListener ignores a repeat click until a re-enable it posts to the main
    // thread has run, so a double tap does not call onItemSelected twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_5, "field 'timer_5' and method 'onItemSelected'");
    target.timer_5 = Utils.castView(view, R.id.timer_5, "field 'timer_5'", ImageView.class);
    timer5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_10, "field 'timer_10' and method 'onItemSelected'");
    target.timer_10 = Utils.castView(view, R.id.timer_10, "field 'timer_10'", ImageView.class);
    timer10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_15, "field 'timer_15' and method 'onItemSelected'");
    target.timer_15 = Utils.castView(view, R.id.timer_15, "field 'timer_15'", ImageView.class);
    timer15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_3, "field 'timer_3' and method 'onItemSelected'");
    target.timer_3 = Utils.castView(view, R.id.timer_3, "field 'timer_3'", ImageView.class);
    timer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    // The layout is only given a listener and is not stored, since the fragment declares no field
    // for it.
    view = Utils.findRequiredView(source, R.id.layout, "method 'onExitClick'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExitClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimerChooserFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timer_off = null;
    target.timer_5 = null;
    target.timer_10 = null;
    target.timer_15 = null;
    target.timer_3 = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous listener classes.
    timerOffView.setOnClickListener(null);
    timerOffView = null;
    timer5View.setOnClickListener(null);
    timer5View = null;
    timer10View.setOnClickListener(null);
    timer10View = null;
    timer15View.setOnClickListener(null);
    timer15View = null;
    timer3View.setOnClickListener(null);
    timer3View = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
