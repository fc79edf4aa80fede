/*
 * Looks up the timer image and the seconds label by id in a source view and assigns them to a
 * CustomTimer as an ImageView and a TextView. The one-argument constructor searches the timer
 * itself. unbind sets both fields to null and throws on a second call.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class CustomTimer_ViewBinding implements Unbinder {
  private CustomTimer target;

  public CustomTimer_ViewBinding(CustomTimer target) {
    this(target, target);
  }

  public CustomTimer_ViewBinding(CustomTimer target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.timerImg = Utils.findRequiredViewAsType(source, R.id.timer_img, "field 'timerImg'", ImageView.class);
    target.timerSecs = Utils.findRequiredViewAsType(source, R.id.timer_secs, "field 'timerSecs'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomTimer target = this.target;
    // A repeated unbind is rejected, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerImg = null;
    target.timerSecs = null;
  }
}
