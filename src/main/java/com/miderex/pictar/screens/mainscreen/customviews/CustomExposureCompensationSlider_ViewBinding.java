/*
 * Connects CustomExposureCompensationSlider's recyclerView field to the view with id
 * exposure_recycler_view inside a source view, and clears it again on unbind. The one-argument
 * constructor searches the slider itself. unbind may succeed only once per binding.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class CustomExposureCompensationSlider_ViewBinding implements Unbinder {
  private CustomExposureCompensationSlider target;

  public CustomExposureCompensationSlider_ViewBinding(CustomExposureCompensationSlider target) {
    this(target, target);
  }

  public CustomExposureCompensationSlider_ViewBinding(CustomExposureCompensationSlider target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView; the field description is used
    // in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.exposure_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomExposureCompensationSlider target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
