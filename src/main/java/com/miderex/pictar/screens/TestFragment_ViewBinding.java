/*
 * Wires the close_camera_button view in a TestFragment layout to onCameraCloseClick, and removes
 * that wiring on unbind.
 */
package com.miderex.pictar.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  private View view7f0a0086;

  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id; the string names the bound member for that
    // error message.
    view = Utils.findRequiredView(source, R.id.close_camera_button, "method 'onCameraCloseClick'");
    view7f0a0086 = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap closes the
    // camera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}
