/*
 * Binds the views of the LensPage2 layout into the page's fields with ButterKnife and routes
 * clicks to it. The constructor looks up each required id under source, casts it and stores it in
 * the matching target field. Eight views (four images, four texts) also get a debouncing listener
 * that calls target.submit with the clicked view; tvChooseLens, tvContinue and tvTitle are bound
 * without one. unbind reverses all of this once, nulling the target's fields and removing the
 * listeners.
 */
package com.miderex.pictar.screens.intro.lens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class LensPage2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private LensPage2 target;

  /**
   * These view fields keep each clickable view so that unbind can detach its listener after the
   * target's own fields are already null.
   */
  private View ivWideAngleView;

  private View ivTelephotoView;

  private View ivWideMacroView;

  private View ivOffView;

  private View tvWideLensView;

  private View tvTelephotoView;

  private View tvMacroView;

  private View tvLensOffView;

  /**
   * Uses the page as both target and lookup root, so the ids must exist inside the page's own
   * hierarchy.
   */
  public LensPage2_ViewBinding(LensPage2 target) {
    this(target, target);
  }

  /**
   * Any missing id or wrong view type makes the constructor throw, so the layout must contain all
   * eleven ids with matching types.
   */
  public LensPage2_ViewBinding(final LensPage2 target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failing lookup reports which
    // binding needs this view.
    view = Utils.findRequiredView(source, R.id.iv_wide_angle, "field 'ivWideAngle' and method 'submit'");
    target.ivWideAngle = Utils.castView(view, R.id.iv_wide_angle, "field 'ivWideAngle'", ImageView.class);
    ivWideAngleView = view;
    // A DebouncingOnClickListener suppresses rapid repeat clicks; every clickable view shares the
    // same submit method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_telephoto, "field 'ivTelephoto' and method 'submit'");
    target.ivTelephoto = Utils.castView(view, R.id.iv_telephoto, "field 'ivTelephoto'", ImageView.class);
    ivTelephotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wide_macro, "field 'ivWideMacro' and method 'submit'");
    target.ivWideMacro = Utils.castView(view, R.id.iv_wide_macro, "field 'ivWideMacro'", ImageView.class);
    ivWideMacroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_off, "field 'ivOff' and method 'submit'");
    target.ivOff = Utils.castView(view, R.id.iv_off, "field 'ivOff'", ImageView.class);
    ivOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    // Bound as a plain field with no listener, so taps on it never reach submit.
    target.tvChooseLens = Utils.findRequiredViewAsType(source, R.id.tv_choose_lens, "field 'tvChooseLens'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wide_lens, "field 'tvWideLens' and method 'submit'");
    target.tvWideLens = Utils.castView(view, R.id.tv_wide_lens, "field 'tvWideLens'", TextView.class);
    tvWideLensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_telephoto, "field 'tvTelephoto' and method 'submit'");
    target.tvTelephoto = Utils.castView(view, R.id.tv_telephoto, "field 'tvTelephoto'", TextView.class);
    tvTelephotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_macro, "field 'tvMacro' and method 'submit'");
    target.tvMacro = Utils.castView(view, R.id.tv_macro, "field 'tvMacro'", TextView.class);
    tvMacroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lens_off, "field 'tvLensOff' and method 'submit'");
    target.tvLensOff = Utils.castView(view, R.id.tv_lens_off, "field 'tvLensOff'", TextView.class);
    tvLensOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LensPage2 target = this.target;
    // A second unbind throws instead of silently succeeding, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWideAngle = null;
    target.ivTelephoto = null;
    target.ivWideMacro = null;
    target.ivOff = null;
    target.tvChooseLens = null;
    target.tvWideLens = null;
    target.tvTelephoto = null;
    target.tvMacro = null;
    target.tvLensOff = null;
    target.tvContinue = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the target.
    ivWideAngleView.setOnClickListener(null);
    ivWideAngleView = null;
    ivTelephotoView.setOnClickListener(null);
    ivTelephotoView = null;
    ivWideMacroView.setOnClickListener(null);
    ivWideMacroView = null;
    ivOffView.setOnClickListener(null);
    ivOffView = null;
    tvWideLensView.setOnClickListener(null);
    tvWideLensView = null;
    tvTelephotoView.setOnClickListener(null);
    tvTelephotoView = null;
    tvMacroView.setOnClickListener(null);
    tvMacroView = null;
    tvLensOffView.setOnClickListener(null);
    tvLensOffView = null;
  }
}
