/*
 * Renders one tutorial page whose shutter icon plays the camera shutter sound and flashes a white
 * overlay, and whose tv_continue view supplies the next-page signal.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.content.Context;
import android.media.MediaActionSound;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;

public class MainScreenTutorialPage1 extends MainScreenTutorialPage {

    @BindView(R.id.white_flash)
    public View white_view;

    MainScreenTutorialPage1(Context context) {
        super(context);
        inflate(context, R.layout.intro_dashboard_page2, this);
        // The layout is inflated into this view first, since binding searches this view's children
        // for the ids.
        ButterKnife.bind(this);


    }


    @Override
    public Single<?> getNextPageSignalRx() {
        // Emits the first tap on tv_continue and then stops listening; the default object is used
        // only if the click stream completes without a tap.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @OnClick(R.id.iv_shutter)
    void playPhotoAnimation() {

        playTakePhotoSound();
        takePictureAnimation(getContext(), white_view);


    }

    public void playTakePhotoSound() {
        MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }

    public void takePictureAnimation(Context context, View view) {

        // The overlay is shown, then flashed for 300 ms, overriding the resource's duration;
        // fill-after keeps the flash's last frame applied after it ends.
        view.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.flash_animation);
        anim.setDuration(300);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        view.startAnimation(anim);
    }

}
