/*
 * Binds the camera preview fragment's fields and click handlers to views of an inflated layout.
 * The constructor looks up each id in source, checks its type and fails if any view is missing.
 * Five views also get click listeners that call the matching fragment method. unbind clears every
 * bound field and listener, and may run only once per binding.
 */
package com.miderex.pictar.screens.camerapreview;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.hippocode.views.VisibilityFixImageView;

public class CameraPreviewFragment_ViewBinding implements Unbinder {
  private CameraPreviewFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can detach those listeners.
   */
  private View view2131362168;

  private View view2131362298;

  private View view2131362134;

  private View view2131362437;

  private View view2131361880;

  public CameraPreviewFragment_ViewBinding(final CameraPreviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // description string names the field in that error.
    target.tvCameraPreview = Utils.findRequiredViewAsType(source, R.id.tvCameraPreview, "field 'tvCameraPreview'", AutoFitTextureView.class);
    target.renderBitmapSurface = Utils.findRequiredViewAsType(source, R.id.render_bitmap_surface, "field 'renderBitmapSurface'", AutoFitTextureView.class);
    target.fatherLayout = Utils.findRequiredViewAsType(source, R.id.father, "field 'fatherLayout'", ConstraintLayout.class);
    target.smallViewFinder = Utils.findRequiredView(source, R.id.small_view_finder, "field 'smallViewFinder'");
    // move_on is looked up once and used both as the moveOnOff field and as a click target;
    // castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.move_on, "field 'moveOnOff' and method 'moveOnOffPressed'");
    target.moveOnOff = Utils.castView(view, R.id.move_on, "field 'moveOnOff'", ImageView.class);
    view2131362168 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveOnOffPressed();
      }
    });
    target.guidelineX = Utils.findRequiredViewAsType(source, R.id.guideline_X, "field 'guidelineX'", Guideline.class);
    target.guidelineY = Utils.findRequiredViewAsType(source, R.id.guideline_Y, "field 'guidelineY'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.right_arrow, "method 'rightArrowPressed'");
    view2131362298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightArrowPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_arrow, "method 'leftArrowPressed'");
    view2131362134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftArrowPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_arrow, "method 'topArrowPressed'");
    view2131362437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topArrowPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_arrow, "method 'bottomArrowPressed'");
    view2131361880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomArrowPressed();
      }
    });
    // The four arrows are looked up again to build the list, in the order bottom, top, right,
    // left, matching the @BindViews declaration.
    target.viewFinderIcons = Utils.listFilteringNull(
        Utils.<VisibilityFixImageView>findRequiredViewAsType(source, R.id.bottom_arrow, "field 'viewFinderIcons'", VisibilityFixImageView.class),
        Utils.<VisibilityFixImageView>findRequiredViewAsType(source, R.id.top_arrow, "field 'viewFinderIcons'", VisibilityFixImageView.class),
        Utils.<VisibilityFixImageView>findRequiredViewAsType(source, R.id.right_arrow, "field 'viewFinderIcons'", VisibilityFixImageView.class),
        Utils.<VisibilityFixImageView>findRequiredViewAsType(source, R.id.left_arrow, "field 'viewFinderIcons'", VisibilityFixImageView.class));
  }

  @Override
  public void unbind() {
    CameraPreviewFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCameraPreview = null;
    target.renderBitmapSurface = null;
    target.fatherLayout = null;
    target.smallViewFinder = null;
    target.moveOnOff = null;
    target.guidelineX = null;
    target.guidelineY = null;
    target.viewFinderIcons = null;

    // Removing the listeners stops later clicks from reaching a fragment whose view fields are now
    // null.
    view2131362168.setOnClickListener(null);
    view2131362168 = null;
    view2131362298.setOnClickListener(null);
    view2131362298 = null;
    view2131362134.setOnClickListener(null);
    view2131362134 = null;
    view2131362437.setOnClickListener(null);
    view2131362437 = null;
    view2131361880.setOnClickListener(null);
    view2131361880 = null;
  }
}
