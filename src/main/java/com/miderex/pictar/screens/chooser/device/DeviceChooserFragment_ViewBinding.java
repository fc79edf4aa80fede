/*
 * Binds the six product views to their fields and attaches click listeners to them and to the
 * outer layout, routing clicks to onItemSelected and onExitClick. It keeps each clicked view so
 * unbind can remove its listener and clear every field. Each binding can be cleared once only.
 */
package com.miderex.pictar.screens.chooser.device;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class DeviceChooserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private DeviceChooserFragment target;

  /**
   * The view fields hold every view that got a listener, including the layout, which has no field
   * on the fragment.
   */
  private View view2131296491;

  private View view2131296492;

  private View view2131296494;

  private View view2131296730;

  private View view2131296731;

  private View view2131296732;

  private View view2131296513;

  @UiThread
  public DeviceChooserFragment_ViewBinding(final DeviceChooserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the field and method in
    // that error. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivPictar, "field 'ivPictar' and method 'onItemSelected'");
    target.ivPictar = Utils.castView(view, R.id.ivPictar, "field 'ivPictar'", ImageView.class);
    view2131296491 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPro, "field 'ivPro' and method 'onItemSelected'");
    target.ivPro = Utils.castView(view, R.id.ivPro, "field 'ivPro'", ImageView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelfie, "field 'ivSelfie' and method 'onItemSelected'");
    target.ivSelfie = Utils.castView(view, R.id.ivSelfie, "field 'ivSelfie'", ImageView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPictar, "field 'tvPictar' and method 'onItemSelected'");
    target.tvPictar = Utils.castView(view, R.id.tvPictar, "field 'tvPictar'", TextView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPro, "field 'tvPro' and method 'onItemSelected'");
    target.tvPro = Utils.castView(view, R.id.tvPro, "field 'tvPro'", TextView.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelfie, "field 'tvSelfie' and method 'onItemSelected'");
    target.tvSelfie = Utils.castView(view, R.id.tvSelfie, "field 'tvSelfie'", TextView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected(clicked);
      }
    });
    // The layout is looked up only to attach the exit click; no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.layout, "method 'onExitClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceChooserFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first and the local copy is used afterwards, so the fields
    // can still be nulled.
    this.target = null;

    target.ivPictar = null;
    target.ivPro = null;
    target.ivSelfie = null;
    target.tvPictar = null;
    target.tvPro = null;
    target.tvSelfie = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // view reference is released.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
