/*
 * Connects the tutorial fragment's fields to views in the inflated layout and routes taps on
 * btn_lets_go to onContinueIntro; unbind undoes both.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class MainScreenTutorialFragment_ViewBinding implements Unbinder {
  private MainScreenTutorialFragment target;

  private View btnLetsGo;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent from source,
   * and the typed lookups also throw when the view has the wrong class.
   */
  public MainScreenTutorialFragment_ViewBinding(final MainScreenTutorialFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MainScreenTutorialVerticalNoScrollViewPager.class);
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
    target.descriptionWelcomeScreen = Utils.findRequiredView(source, R.id.description_welcome_screen, "field 'descriptionWelcomeScreen'");
    target.darkBg = Utils.findRequiredView(source, R.id.dark_bg, "field 'darkBg'");
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_lets_go, "method 'onContinueIntro'");
    // The button is kept only so unbind can detach its listener.
    btnLetsGo = view;
    // The debouncing listener drops clicks arriving before the main thread's next pass, so a quick
    // double tap runs onContinueIntro once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueIntro();
      }
    });
  }

  @Override
  public void unbind() {
    MainScreenTutorialFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.welcomeView = null;
    target.descriptionWelcomeScreen = null;
    target.darkBg = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.ivCamera = null;

    // Removing the listener stops later taps from reaching the fragment once its fields are null.
    btnLetsGo.setOnClickListener(null);
    btnLetsGo = null;
  }
}
