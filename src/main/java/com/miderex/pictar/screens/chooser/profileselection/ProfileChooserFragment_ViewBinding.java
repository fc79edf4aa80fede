/*
 * Connects ProfileChooserFragment to its inflated layout. The constructor finds each required view
 * by id, casts it into the fragment's field, and installs a click listener. The listener calls
 * onItemSelected for the eight profile views and continueButton for the continue label. Each
 * clicked view is also kept in its own field so unbind can detach the listener later. unbind
 * clears the fragment's fields and listeners and may be called only once.
 */
package com.miderex.pictar.screens.chooser.profileselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ProfileChooserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private ProfileChooserFragment target;

  /**
   * Holds the iv_pro view so unbind can detach its listener. Each of the following view fields
   * does the same for the view assigned to it in the constructor.
   */
  private View view2131362120;

  private View view2131362116;

  private View view2131362125;

  private View view2131362122;

  private View view2131362473;

  private View view2131362463;

  private View view2131362483;

  private View view2131362475;

  /**
   * Holds the continue label so unbind can remove its listener.
   */
  private View view2131362458;

  @UiThread
  public ProfileChooserFragment_ViewBinding(ProfileChooserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the layout
    // lacks the id. A layout change that drops a view therefore fails here, while the screen is
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_pro, "field 'profile_pro' and method 'onItemSelected'");
    // castView throws if the found view is not an ImageView, for example if the layout turns it
    // into a TextView.
    target.profile_pro = Utils.castView(view, R.id.iv_pro, "field 'profile_pro'", ImageView.class);
    view2131362120 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the presenter can read its id.
        target.onItemSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_family, "field 'profile_family' and method 'onItemSelected'");
    target.profile_family = Utils.castView(view, R.id.iv_family, "field 'profile_family'", ImageView.class);
    view2131362116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_traveller, "field 'profile_traveller' and method 'onItemSelected'");
    target.profile_traveller = Utils.castView(view, R.id.iv_traveller, "field 'profile_traveller'", ImageView.class);
    view2131362125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_social, "field 'profile_social' and method 'onItemSelected'");
    target.profile_social = Utils.castView(view, R.id.iv_social, "field 'profile_social'", ImageView.class);
    view2131362122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected(clickedView);
      }
    });
    // The labels use the same handler as the images, so a tap on either selects the profile.
    view = Utils.findRequiredView(source, R.id.tv_pro, "field 'tv_profile_pro' and method 'onItemSelected'");
    target.tv_profile_pro = Utils.castView(view, R.id.tv_pro, "field 'tv_profile_pro'", TextView.class);
    view2131362473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family, "field 'tv_family_pro' and method 'onItemSelected'");
    target.tv_family_pro = Utils.castView(view, R.id.tv_family, "field 'tv_family_pro'", TextView.class);
    view2131362463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traveller, "field 'tv_traveller_pro' and method 'onItemSelected'");
    target.tv_traveller_pro = Utils.castView(view, R.id.tv_traveller, "field 'tv_traveller_pro'", TextView.class);
    view2131362483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_social, "field 'tv_social_pro' and method 'onItemSelected'");
    target.tv_social_pro = Utils.castView(view, R.id.tv_social, "field 'tv_social_pro'", TextView.class);
    view2131362475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected(clickedView);
      }
    });
    // Unlike the eight profile views, the continue label calls continueButton.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'continueButton'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    view2131362458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.continueButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileChooserFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails at the check above.
    this.target = null;

    target.profile_pro = null;
    target.profile_family = null;
    target.profile_traveller = null;
    target.profile_social = null;
    target.tv_profile_pro = null;
    target.tv_family_pro = null;
    target.tv_traveller_pro = null;
    target.tv_social_pro = null;
    target.tvContinue = null;

    // Removing each listener drops the anonymous class that captured target. Views that outlive
    // the fragment then no longer keep it reachable.
    view2131362120.setOnClickListener(null);
    view2131362120 = null;
    view2131362116.setOnClickListener(null);
    view2131362116 = null;
    view2131362125.setOnClickListener(null);
    view2131362125 = null;
    view2131362122.setOnClickListener(null);
    view2131362122 = null;
    view2131362473.setOnClickListener(null);
    view2131362473 = null;
    view2131362463.setOnClickListener(null);
    view2131362463 = null;
    view2131362483.setOnClickListener(null);
    view2131362483 = null;
    view2131362475.setOnClickListener(null);
    view2131362475 = null;
    view2131362458.setOnClickListener(null);
    view2131362458 = null;
  }
}
