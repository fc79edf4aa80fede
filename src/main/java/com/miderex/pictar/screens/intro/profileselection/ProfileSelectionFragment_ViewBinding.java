/*
 * ButterKnife binding for ProfileSelectionFragment. The constructor finds nine views in the
 * inflated layout, casts them into the fragment's fields and attaches debounced click listeners
 * that forward to the fragment's selection and continue methods. Each clicked view is also kept in
 * a private field so unbind can detach its listener. unbind nulls the fragment's view fields,
 * clears every listener, and throws IllegalStateException if called a second time.
 */
package com.miderex.pictar.screens.intro.profileselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ProfileSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives views and clicks. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ProfileSelectionFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. Each image and its label route
   * to the same fragment method.
   */
  private View ivProClickable;
  private View ivFamilyClickable;
  private View ivTravellerClickable;
  private View ivSocialClickable;
  private View tvProClickable;
  private View tvFamilyClickable;
  private View tvTravellerClickable;
  private View tvSocialClickable;
  private View tvContinueClickable;

  public ProfileSelectionFragment_ViewBinding(final ProfileSelectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_pro, "field 'ivPro' and method 'selectPro'");
    // castView checks that the view is an ImageView and reports this field name if it is not.
    target.ivPro = Utils.castView(view, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    ivProClickable = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // selectPro twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectPro(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_family, "field 'ivFamily' and method 'selectFamily'");
    target.ivFamily = Utils.castView(view, R.id.iv_family, "field 'ivFamily'", ImageView.class);
    ivFamilyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectFamily(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_traveller, "field 'ivTraveller' and method 'selectTraveller'");
    target.ivTraveller = Utils.castView(view, R.id.iv_traveller, "field 'ivTraveller'", ImageView.class);
    ivTravellerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTraveller(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_social, "field 'ivSocial' and method 'selectSocial'");
    target.ivSocial = Utils.castView(view, R.id.iv_social, "field 'ivSocial'", ImageView.class);
    ivSocialClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectSocial(clickedView);
      }
    });
    // Labels call the same handlers as their images, so tapping either one selects the profile.
    view = Utils.findRequiredView(source, R.id.tv_pro, "field 'tvPro' and method 'selectPro'");
    target.tvPro = Utils.castView(view, R.id.tv_pro, "field 'tvPro'", TextView.class);
    tvProClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectPro(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family, "field 'tvFamily' and method 'selectFamily'");
    target.tvFamily = Utils.castView(view, R.id.tv_family, "field 'tvFamily'", TextView.class);
    tvFamilyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectFamily(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traveller, "field 'tvTraveller' and method 'selectTraveller'");
    target.tvTraveller = Utils.castView(view, R.id.tv_traveller, "field 'tvTraveller'", TextView.class);
    tvTravellerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTraveller(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_social, "field 'tvSocial' and method 'selectSocial'");
    target.tvSocial = Utils.castView(view, R.id.tv_social, "field 'tvSocial'", TextView.class);
    tvSocialClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectSocial(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'continueButton'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueClickable = view;
    // continueButton takes no parameter, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.continueButton();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileSelectionFragment target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before touching the fields.
    this.target = null;

    // Nulling the fields drops the fragment's references to views from this layout.
    target.ivPro = null;
    target.ivFamily = null;
    target.ivTraveller = null;
    target.ivSocial = null;
    target.tvPro = null;
    target.tvFamily = null;
    target.tvTraveller = null;
    target.tvSocial = null;
    target.tvContinue = null;

    // Removing each listener stops later clicks from calling into a fragment whose view fields are
    // now null.
    ivProClickable.setOnClickListener(null);
    ivProClickable = null;
    ivFamilyClickable.setOnClickListener(null);
    ivFamilyClickable = null;
    ivTravellerClickable.setOnClickListener(null);
    ivTravellerClickable = null;
    ivSocialClickable.setOnClickListener(null);
    ivSocialClickable = null;
    tvProClickable.setOnClickListener(null);
    tvProClickable = null;
    tvFamilyClickable.setOnClickListener(null);
    tvFamilyClickable = null;
    tvTravellerClickable.setOnClickListener(null);
    tvTravellerClickable = null;
    tvSocialClickable.setOnClickListener(null);
    tvSocialClickable = null;
    tvContinueClickable.setOnClickListener(null);
    tvContinueClickable = null;
  }
}
