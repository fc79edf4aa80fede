/*
 * Binds the email field and error text to the page and attaches click listeners that call
 * noThanksButton and post. The button views are kept so that unbind can remove their listeners as
 * well as clear the fields. The one-argument constructor searches the page itself.
 */
package com.miderex.pictar.screens.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialPage8_ViewBinding implements Unbinder {
  private TutorialPage8 target;

  private View btnNoThanksView;

  private View btnOkView;

  @UiThread
  public TutorialPage8_ViewBinding(TutorialPage8 target) {
    this(target, target);
  }

  @UiThread
  public TutorialPage8_ViewBinding(final TutorialPage8 target, View source) {
    this.target = target;

    View view;
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.emailNotValid = Utils.findRequiredViewAsType(source, R.id.email_not_valid, "field 'emailNotValid'", TextView.class);
    // Only a click target is needed here, so the view is fetched without a type check, but a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.btn_no_thanks, "method 'noThanksButton'");
    btnNoThanksView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap on OK normally runs post once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noThanksButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'post'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPage8 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_email = null;
    target.emailNotValid = null;

    // Removing the listeners stops later clicks from calling into the page after unbinding.
    btnNoThanksView.setOnClickListener(null);
    btnNoThanksView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
