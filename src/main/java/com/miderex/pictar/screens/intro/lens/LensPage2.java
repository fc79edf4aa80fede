/*
 * Second lens page, where the user picks a lens. The constructor injects Preferences, inflates the
 * layout, binds the views and builds the title. Tapping any lens icon or label runs submit. submit
 * highlights that one lens (icon selected, label in the accent color, the others white), stores
 * the lens id in prefs and raises tv_continue to full alpha and enabled. A continue click then
 * completes the page's signal. startTimer, called from outside, fades in the lens icons and
 * labels.
 */
package com.miderex.pictar.screens.intro.lens;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.Preferences;

import io.reactivex.Single;

import javax.inject.Inject;

public class LensPage2 extends LensPage {

    @BindView(R.id.iv_wide_angle) ImageView ivWideAngle;
    @BindView(R.id.iv_telephoto) ImageView ivTelephoto;
    @BindView(R.id.iv_wide_macro) ImageView ivWideMacro;
    @BindView(R.id.iv_off) ImageView ivOff;
    @BindView(R.id.tv_choose_lens) TextView tvChooseLens;
    @BindView(R.id.tv_wide_lens) TextView tvWideLens;
    @BindView(R.id.tv_telephoto) TextView tvTelephoto;
    @BindView(R.id.tv_macro) TextView tvMacro;
    @BindView(R.id.tv_lens_off) TextView tvLensOff;
    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.tv_continue) TextView tvContinue;

    @Inject Preferences prefs;

    LensPage2(Context context) {
        super(context);
        // Injection precedes binding, so prefs is set before any tap can reach setLensAsSelected.
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.intro_lens_page2, this);
        // Binding must follow inflate because the bound ids live in the inflated layout, and
        // initText then reads tvTitle.
        ButterKnife.bind(this);

        initText();
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Same one-shot continue signal as LensPage1: the Single succeeds on the first tv_continue
        // click.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    public void startTimer() {
        fadeInViews();
    }

    private void fadeInViews() {
        // One Animation instance is shared by all nine views so they fade in together; tvTitle and
        // tvContinue are not animated.
        Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_anim_lens_intro);

        ivWideAngle.startAnimation(fadeIn);
        ivTelephoto.startAnimation(fadeIn);
        ivWideMacro.startAnimation(fadeIn);
        ivOff.startAnimation(fadeIn);
        tvChooseLens.startAnimation(fadeIn);
        tvWideLens.startAnimation(fadeIn);
        tvTelephoto.startAnimation(fadeIn);
        tvMacro.startAnimation(fadeIn);
        tvLensOff.startAnimation(fadeIn);

    }

    @OnClick({R.id.iv_wide_angle, R.id.iv_telephoto, R.id.iv_wide_macro, R.id.iv_off,
            R.id.tv_wide_lens, R.id.tv_telephoto, R.id.tv_macro, R.id.tv_lens_off})
    public void submit(View v) {

        setLensAsSelected(v);

        tvContinue.setAlpha(1f);
        tvContinue.setEnabled(true);
    }

    private void setLensAsSelected(View v) {
        // Icon and label ids map to the same lens, so tapping either selects that lens and
        // deselects the other three.
        ivWideAngle.setSelected(v.getId() == R.id.tv_wide_lens || v.getId() == R.id.iv_wide_angle);
        ivTelephoto.setSelected((v.getId() == R.id.tv_telephoto || v.getId() == R.id.iv_telephoto));
        ivWideMacro.setSelected((v.getId() == R.id.tv_macro || v.getId() == R.id.iv_wide_macro));
        ivOff.setSelected((v.getId() == R.id.tv_lens_off || v.getId() == R.id.iv_off));

        // The same id test colors the chosen label with the accent color and the others white.
        tvWideLens.setTextColor(getResources().getColor((v.getId() == R.id.tv_wide_lens || v.getId() == R.id.iv_wide_angle) ?
                R.color.new_color_accent : R.color.white));
        tvTelephoto.setTextColor(getResources().getColor((v.getId() == R.id.tv_telephoto || v.getId() == R.id.iv_telephoto) ?
                R.color.new_color_accent : R.color.white));
        tvMacro.setTextColor(getResources().getColor((v.getId() == R.id.tv_macro || v.getId() == R.id.iv_wide_macro) ?
                R.color.new_color_accent : R.color.white));
        tvLensOff.setTextColor(getResources().getColor((v.getId() == R.id.tv_lens_off || v.getId() == R.id.iv_off) ?
                R.color.new_color_accent : R.color.white));

        // lens ids: 0 off, 1 wide angle, 2 telephoto, 3 wide macro
        switch (v.getId()) {
            case R.id.tv_wide_lens:
            case R.id.iv_wide_angle:
                prefs.setSelectedLens(1);
                prefs.setActivationScreenSeenLensWideAngle();
                break;
            case R.id.tv_telephoto:
            case R.id.iv_telephoto:
                prefs.setSelectedLens(2);
                prefs.setActivationScreenSeenLensTelephoto();
                break;
            case R.id.tv_macro:
            case R.id.iv_wide_macro:
                prefs.setSelectedLens(3);
                prefs.setActivationScreenSeenLensWideMacro();
                break;
            case R.id.tv_lens_off:
            case R.id.iv_off:
                // Off stores id 0 and, unlike the other three choices, records no
                // activation-screen flag.
                prefs.setSelectedLens(0);
                break;
        }
    }

    private void initText() {

        String s1 = getContext().getString(R.string.intro_lens_page2_title);
        String s2 = getContext().getString(R.string.intro_lens_page2_title2);
        ImageSpan star = new ImageSpan(getContext(), R.drawable.group_14);

        // The span covers index s1.length()+1, the middle of the three spaces, so the image has a
        // space on each side. For example, if s1 has 4 characters, the spaces are at indexes 4, 5
        // and 6, and the image replaces index 5.
        String bothStrings = s1 + "   " + s2;
        SpannableString spannableString = new SpannableString(bothStrings);
        spannableString.setSpan(star, s1.length() + 1, s1.length() + 2, 0);

        tvTitle.setText(spannableString);
    }
}
