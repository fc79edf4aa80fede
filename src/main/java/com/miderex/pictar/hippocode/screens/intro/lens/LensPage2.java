/*
 * Lens selection page. Tapping a lens icon or its label highlights that lens and stores the choice
 * in Preferences. It also records, for each lens except off, that the lens's activation screen was
 * seen, and enables Continue. Continue's first click is the next-page signal. The constructor
 * injects prefs, inflates the layout, binds views and builds a title with an inline drawable.
 * startTimer fades in the lens choices.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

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

    @BindView(R.id.iv_wide_angle)
    ImageView ivWideAngle;

    @BindView(R.id.iv_telephoto)
    ImageView ivTelephoto;

    @BindView(R.id.iv_wide_macro)
    ImageView ivWideMacro;

    @BindView(R.id.iv_off)
    ImageView ivOff;

    @BindView(R.id.tv_choose_lens)
    TextView tvChooseLens;

    @BindView(R.id.tv_wide_lens)
    TextView tvWideLens;

    @BindView(R.id.tv_telephoto)
    TextView tvTelephoto;

    @BindView(R.id.tv_macro)
    TextView tvMacro;

    @BindView(R.id.tv_lens_off)
    TextView tvLensOff;

    @BindView(R.id.tv_continue)
    TextView tvContinue;

    @Inject
    Preferences prefs;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    LensPage2(Context context) {
        super(context);
        // prefs is injected here through the application component, not by the hosting fragment.
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.intro_lens_page2, this);
        ButterKnife.bind(this);
        // initText needs tvTitle, so it must run after ButterKnife.bind.
        initText();
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    /**
     * Despite the name, it starts the fade-in immediately with no delay.
     */
    public void startTimer() {
        fadeInViews();
    }

    private void fadeInViews() {

        // One Animation instance is shared, so all nine views fade in step. The title and Continue
        // are not animated.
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

    /**
     * The icon and label of each lens share this handler, so tapping either has the same effect.
     */
    @OnClick({R.id.tv_lens_off, R.id.tv_wide_lens, R.id.tv_macro,
            R.id.iv_telephoto, R.id.iv_off, R.id.iv_wide_macro,
            R.id.iv_wide_angle, R.id.tv_telephoto})

    public void submit(View view) {
        setLensAsSelected(view);
        // Continue becomes fully opaque and enabled on the first pick and stays so for later
        // picks.
        tvContinue.setAlpha(1f);
        tvContinue.setEnabled(true);
    }

    private void setLensAsSelected(View view) {
        // Each flag is recomputed on every tap, so exactly one lens ends up selected. Example:
        // tapping tv_telephoto selects only ivTelephoto.
        ivWideAngle.setSelected(view.getId() == R.id.tv_wide_lens || view.getId() == R.id.iv_wide_angle);
        ivTelephoto.setSelected(view.getId() == R.id.tv_telephoto || view.getId() == R.id.iv_telephoto);
        ivWideMacro.setSelected(view.getId() == R.id.tv_macro || view.getId() == R.id.iv_wide_macro);
        ivOff.setSelected(view.getId() == R.id.tv_lens_off || view.getId() == R.id.iv_off);

        // Same test as above for text colour. Example: tapping iv_wide_macro turns tvMacro accent
        // and the other three labels white.
        tvWideLens.setTextColor(getResources().getColor((view.getId() == R.id.tv_wide_lens
                || view.getId() == R.id.iv_wide_angle) ? R.color.new_color_accent : R.color.white));
        tvTelephoto.setTextColor(getResources().getColor((view.getId() == R.id.tv_telephoto
                || view.getId() == R.id.iv_telephoto) ? R.color.new_color_accent : R.color.white));
        tvMacro.setTextColor(getResources().getColor((view.getId() == R.id.tv_macro
                || view.getId() == R.id.iv_wide_macro) ? R.color.new_color_accent : R.color.white));
        tvLensOff.setTextColor(getResources().getColor((view.getId() == R.id.tv_lens_off
                || view.getId() == R.id.iv_off) ? R.color.new_color_accent : R.color.white));

        // Stored lens codes: off 0, wide angle 1, telephoto 2, macro 3. Only the three real lenses
        // also mark their activation screen as seen.
        switch (view.getId()) {
            case R.id.tv_lens_off:
            case R.id.iv_off:
                prefs.setSelectedLens(0);
                break;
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

        }
    }

    private void initText() {
        String line1 = getContext().getString(R.string.intro_lens_page2_title);
        String line2 = getContext().getString(R.string.intro_lens_page2_title2);

        ImageSpan image = new ImageSpan(this.getContext(), R.drawable.group_14);
        // Three spaces separate the lines. The drawable replaces the middle one, leaving one space
        // on each side.
        String lines = line1 + "   " + line2;

        SpannableString spannableString = new SpannableString(lines);
        // Example: if line1 is 5 characters, the spaces sit at indices 5 to 7 and the span covers
        // index 6 only.
        spannableString.setSpan(image, line1.length() + 1, line1.length() + 2, 0);
        tvTitle.setText(spannableString);
    }
}
