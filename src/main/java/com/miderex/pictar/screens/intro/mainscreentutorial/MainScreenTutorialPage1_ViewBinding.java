/*
 * Binds the white_flash overlay to white_view and sends shutter taps to playPhotoAnimation; unbind
 * clears both.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class MainScreenTutorialPage1_ViewBinding implements Unbinder {
  private MainScreenTutorialPage1 target;

  private View ivShutter;

  public MainScreenTutorialPage1_ViewBinding(MainScreenTutorialPage1 target) {
    // Uses the page itself as the view to search, matching the page binding itself in its
    // constructor.
    this(target, target);
  }

  public MainScreenTutorialPage1_ViewBinding(final MainScreenTutorialPage1 target, View source) {
    this.target = target;

    View view;
    target.white_view = Utils.findRequiredView(source, R.id.white_flash, "field 'white_view'");
    view = Utils.findRequiredView(source, R.id.iv_shutter, "method 'playPhotoAnimation'");
    ivShutter = view;
    // Taps arriving before the main thread's next pass are dropped, so one burst plays one flash.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playPhotoAnimation();
      }
    });
  }

  @Override
  public void unbind() {
    MainScreenTutorialPage1 target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.white_view = null;

    ivShutter.setOnClickListener(null);
    ivShutter = null;
  }
}
