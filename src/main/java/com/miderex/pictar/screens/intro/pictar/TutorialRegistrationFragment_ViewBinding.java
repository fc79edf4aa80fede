/*
 * Binds a TutorialRegistrationFragment to its inflated layout. The constructor looks up the email
 * field and the validation message, then attaches debounced click handlers that call the
 * fragment's noThanksButton and post methods. unbind reverses this: it clears the fields and
 * detaches both listeners, and it can succeed only once per binding.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TutorialRegistrationFragment_ViewBinding implements Unbinder {
  private TutorialRegistrationFragment target;

  private View view2131230885;

  private View view2131230864;

  public TutorialRegistrationFragment_ViewBinding(final TutorialRegistrationFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.emailNotValid = Utils.findRequiredViewAsType(source, R.id.email_not_valid, "field 'emailNotValid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_thanks, "method 'noThanksButton'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.noThanksButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'post'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.post();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialRegistrationFragment target = this.target;
    // A second unbind finds target already null and throws, so the binding cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_email = null;
    target.emailNotValid = null;

    // Removing the listeners drops the anonymous handlers that capture the fragment, so the button
    // views no longer reference it.
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
  }
}
