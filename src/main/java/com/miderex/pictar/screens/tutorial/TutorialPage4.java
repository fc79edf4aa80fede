/*
 * Fourth tutorial page: a physical button press takes a photo, flashes the screen, plays the
 * shutter sound, updates the texts and reveals the continue button. The constructor inflates and
 * binds the views, injects the camera and buttons managers, then subscribes to button events. The
 * first qualifying press runs takePictureAndChangeCurrentPageScreen, which disposes that
 * subscription. A click on continue is the next-page signal, and the page has no cancel signal.
 */
package com.miderex.pictar.screens.tutorial;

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

    @BindView(R.id.tv_title)
    public TextView textViewTitle;

    @BindView(R.id.tv_subtext)
    public TextView textViewSubText;

    @BindView(R.id.p4_btn_continue)
    public TextView buttonContinue;

    @BindView(R.id.white_flash)
    public View white_view;

    @Inject
    CameraActionsManager cameraActionsManager;

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in the constructor and disposed once the first photo is taken, after which presses
     * no longer reach this page.
     */
    Disposable btnDisposable;

    TutorialPage4(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page4, this);
        ButterKnife.bind(this);
        // Injection comes after binding but before the subscription, which needs
        // physicalButtonsManager.
        PictarApplication.getAppComponent().inject(this);

        // Only type-1 presses pass, and only while currentPage is 3 and continue is still hidden.
        // Once continue is shown, the visibility check drops later presses even before disposal.
        btnDisposable = physicalButtonsManager.getButtonsObservable()
                .filter(buttonClicked -> buttonClicked.getButtonType() == 1)
                .filter((buttonClicked) ->
                        TutorialPage.currentPage == 3 && buttonContinue.getVisibility() == GONE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((b) -> handler.post(this::takePictureAndChangeCurrentPageScreen));

    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Looks up the continue button by id instead of using the bound field; succeeds on its
        // first click.
        return RxView.clicks(findViewById(R.id.p4_btn_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // A subject nothing can reach, so cancel never fires on this page.
        return PublishSubject.create().firstOrError();
    }

    /**
     * Runs on the main thread through the handler. It shows the success texts and the continue
     * button, then disposes the button subscription so later presses do nothing here.
     */
    public void takePictureAndChangeCurrentPageScreen() {
        cameraActionsManager.takePhoto();
        takePictureAnimation(getContext(), white_view);
        playTakePhotoSound();
        textViewTitle.setText(R.string.nice);
        textViewSubText.setText(R.string.now_let_s_move_to_the_interesting_parts);
        buttonContinue.setVisibility(VISIBLE);
        btnDisposable.dispose();
    }

    /**
     * Shows the overlay and runs the flash over 300 ms regardless of the resource's duration,
     * keeping the final frame when it ends.
     */
    public void takePictureAnimation(final Context context, final View view) {
        view.setVisibility(VISIBLE);
        Animation flashAnimation = AnimationUtils.loadAnimation(context, R.anim.flash_animation);
        flashAnimation.setDuration(300);
        flashAnimation.setFillAfter(true);
        flashAnimation.setFillEnabled(true);
        view.startAnimation(flashAnimation);
    }

    public void playTakePhotoSound() {
        // A new MediaActionSound is created on each call and plays the standard shutter click.
        MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
