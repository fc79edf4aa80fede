/*
 * A tutorial page where the user takes a second photo with the physical button (type 1).
 * subscribeToButtons reacts only while currentPage is 3 and the continue button is still GONE. A
 * matching press posts takePictureAndChangeCurrentPageScreen, which shoots, flashes, plays the
 * shutter sound, swaps the texts, shows continue and disposes the subscription. A click on
 * continue completes getNextPageSignalRx. Detaching disposes the subscription and drops pending
 * posts, and reattaching subscribes again only if no photo was taken.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;
import android.media.MediaActionSound;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class TutorialPage4 extends TutorialPage {
    @Inject
    CameraActionsManager cameraActionsManager;

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    @BindView(R.id.tv_title)
    public TextView textViewTitle;

    @BindView(R.id.tv_subtext)
    public TextView textViewSubText;

    @BindView(R.id.p4_btn_continue)
    public TextView buttonContinue;

    @BindView(R.id.white_flash)
    public View white_view;

    Handler handler = new Handler(Looper.getMainLooper());
    Disposable btnDisposable;

    /**
     * inject must come before subscribeToButtons, which reads physicalButtonsManager; the
     * ButterKnife fields are also needed by its filter.
     */
    TutorialPage4(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page4, this);
        ButterKnife.bind(this);
        PictarApplication.getAppComponent().inject(this);


        subscribeToButtons();
    }

    private void subscribeToButtons() {
        btnDisposable = physicalButtonsManager
                .getButtonsObservable()
                .filter(buttonData -> buttonData.getButtonType() == 1)
                .filter(buttonData -> currentPage == 3 && buttonContinue.getVisibility() == GONE).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> handler.post(this::takePictureAndChangeCurrentPageScreen), throwable -> {
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Matches a page detached before its photo: the subscription was disposed in
        // onDetachedFromWindow and continue is still GONE. On the first attach after construction
        // the subscription is live, so nothing happens.
        if (btnDisposable != null && btnDisposable.isDisposed() && buttonContinue.getVisibility() == GONE) {
            subscribeToButtons();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (btnDisposable != null) {
            btnDisposable.dispose();
        }
        // Removing every pending callback keeps a queued takePictureAndChangeCurrentPageScreen
        // from running after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Looks up the same view as buttonContinue, so the signal fires on its first click.
        return RxView.clicks(findViewById(R.id.p4_btn_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }

    public void takePictureAndChangeCurrentPageScreen() {
        cameraActionsManager.takePhoto();
        takePictureAnimation(getContext(), white_view);
        playTakePhotoSound();
        textViewTitle.setText(R.string.nice);
        textViewSubText.setText(R.string.now_let_s_move_to_the_interesting_parts);
        buttonContinue.setVisibility(View.VISIBLE);
        // After this dispose, isDisposed is true, but onAttachedToWindow will not re-subscribe
        // because continue is now VISIBLE.
        btnDisposable.dispose();
    }

    public void takePictureAnimation(Context context, View whiteFlash) {
        whiteFlash.setVisibility(View.VISIBLE);
        Animation takePictureAnimation = AnimationUtils.loadAnimation(context, R.anim.flash_animation);
        takePictureAnimation.setDuration(300);
        takePictureAnimation.setFillAfter(true);
        takePictureAnimation.setFillEnabled(true);
        whiteFlash.startAnimation(takePictureAnimation);
    }

    public void playTakePhotoSound() {
        new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
    }

}
