/*
 * Binds a LensChooserFragment to its inflated layout. For each of the eight lens image and text
 * views, it looks up the required view, casts it into the matching fragment field, and registers a
 * debouncing click listener that calls onItemSelected. The layout root gets a listener that calls
 * onExitClick. Each clicked view is kept in a private field so unbind can detach its listener
 * later; unbind may run only once and clears the target, its view fields and every listener.
 */
package com.miderex.pictar.hippoCode.screens.chooser.lens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class LensChooserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private LensChooserFragment target;

  /**
   * Views are kept from the constructor only so that unbind can clear their click listeners.
   */
  private View view2131296509;

  private View view2131296507;

  private View view2131296510;

  private View view2131296504;

  private View view2131296761;

  private View view2131296756;

  private View view2131296745;

  private View view2131296744;

  private View view2131296513;

  @UiThread
  public LensChooserFragment_ViewBinding(final LensChooserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method named in the message, if the view is
    // absent from source; castView throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_wide_angle, "field 'ivWideAngle' and method 'onItemSelected'");
    target.ivWideAngle = Utils.castView(view, R.id.iv_wide_angle, "field 'ivWideAngle'", ImageView.class);
    view2131296509 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a rapid double tap reaches onItemSelected only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view itself is passed on, so the presenter decides from its id what was
        // chosen.
        target.onItemSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_telephoto, "field 'ivTelephoto' and method 'onItemSelected'");
    target.ivTelephoto = Utils.castView(view, R.id.iv_telephoto, "field 'ivTelephoto'", ImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wide_macro, "field 'ivWideMacro' and method 'onItemSelected'");
    target.ivWideMacro = Utils.castView(view, R.id.iv_wide_macro, "field 'ivWideMacro'", ImageView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_off, "field 'ivOff' and method 'onItemSelected'");
    target.ivOff = Utils.castView(view, R.id.iv_off, "field 'ivOff'", ImageView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected(v);
      }
    });
    // Text labels are bound the same way as the images, with TextView as the required type; each
    // label and its image share the onItemSelected handler.
    view = Utils.findRequiredView(source, R.id.tv_wide_lens, "field 'tvWideLens' and method 'onItemSelected'");
    target.tvWideLens = Utils.castView(view, R.id.tv_wide_lens, "field 'tvWideLens'", TextView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_telephoto, "field 'tvTelephoto' and method 'onItemSelected'");
    target.tvTelephoto = Utils.castView(view, R.id.tv_telephoto, "field 'tvTelephoto'", TextView.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_macro, "field 'tvMacro' and method 'onItemSelected'");
    target.tvMacro = Utils.castView(view, R.id.tv_macro, "field 'tvMacro'", TextView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lens_off, "field 'tvoff' and method 'onItemSelected'");
    target.tvoff = Utils.castView(view, R.id.tv_lens_off, "field 'tvoff'", TextView.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected(v);
      }
    });
    // The root gets only a click handler and no field, since the fragment declares no field for
    // it.
    view = Utils.findRequiredView(source, R.id.layout, "method 'onExitClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LensChooserFragment target = this.target;
    // A second unbind throws here instead of dereferencing view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.ivWideAngle = null;
    target.ivTelephoto = null;
    target.ivWideMacro = null;
    target.ivOff = null;
    target.tvWideLens = null;
    target.tvTelephoto = null;
    target.tvMacro = null;
    target.tvoff = null;

    // Each stored view loses its listener, which holds the fragment through the captured target,
    // and then the field is cleared.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
